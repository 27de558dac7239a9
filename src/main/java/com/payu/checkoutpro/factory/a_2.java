/*
 * Builds a three-entry map describing a V2 hash request from the hash string b and the hash name
 * passed in. Callers set b before calling a.
 */
package com.payu.checkoutpro.factory;

import com.payu.base.models.PayUPaymentParams;

import java.util.HashMap;

public final class a_2 {

    public String b;

    public final PayUPaymentParams a;


    public a_2(PayUPaymentParams paymentParams) {
        this.a = paymentParams;
    }

    public final HashMap<String, String> a(String type) {
        HashMap<String, String> hashMapParams = new HashMap<>();
        // String.valueOf turns an unset b into the text "null" rather than throwing.
        hashMapParams.put("hashString", String.valueOf(b));
        hashMapParams.put("hashName", type);
        hashMapParams.put("hashType", "V2");

        return hashMapParams;
    }
}
