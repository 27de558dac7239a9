// Stand-in for Google Play services' HintRequest: options for the phone number hint picker.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    private final boolean phoneNumberSupported;

    private HintRequest(boolean phoneNumberSupported) {
        this.phoneNumberSupported = phoneNumberSupported;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberSupported;
    }

    /**
     * Only phone numbers here; the real builder also takes an email option.
     */
    public static class Builder {
        private boolean phoneNumberSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(phoneNumberSupported);
        }
    }
}
