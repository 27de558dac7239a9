// Stand-in for PayU's payment parameters and their builder.
package com.payu.base.models;

import java.util.HashMap;

public class PayUPaymentParams {
    private String amount, productInfo, key, phone, email, firstName, surl, furl, transactionId, userCredential;
    private HashMap<String, Object> additionalParams;

    public String getKey() {
        return key;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private final PayUPaymentParams p = new PayUPaymentParams();

        public Builder setAmount(String v) {
            p.amount = v;
            return this;
        }

        public Builder setProductInfo(String v) {
            p.productInfo = v;
            return this;
        }

        public Builder setKey(String v) {
            p.key = v;
            return this;
        }

        public Builder setPhone(String v) {
            p.phone = v;
            return this;
        }

        public Builder setEmail(String v) {
            p.email = v;
            return this;
        }

        public Builder setFirstName(String v) {
            p.firstName = v;
            return this;
        }

        public Builder setSurl(String v) {
            p.surl = v;
            return this;
        }

        public Builder setFurl(String v) {
            p.furl = v;
            return this;
        }

        public Builder setTransactionId(String v) {
            p.transactionId = v;
            return this;
        }

        public Builder setUserCredential(String v) {
            p.userCredential = v;
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, Object> v) {
            p.additionalParams = v;
            return this;
        }

        public PayUPaymentParams build() {
            return p;
        }
    }
}
