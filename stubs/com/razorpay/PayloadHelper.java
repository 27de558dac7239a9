// Stand-in for Razorpay's checkout options builder.
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadHelper {
    private final JSONObject json = new JSONObject();

    public PayloadHelper(String currency, int amount, String orderId) {
        put("currency", currency);
        put("amount", amount);
        put("order_id", orderId);
    }

    public void setPrefillName(String name) {
        put("prefill.name", name);
    }

    public void setPrefillContact(String contact) {
        put("prefill.contact", contact);
    }

    public void setPrefillEmail(String email) {
        put("prefill.email", email);
    }

    public JSONObject getJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
