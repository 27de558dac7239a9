// Stand-in for the Facebook SDK's GameRequestContent: title, message, recipients and data.
package com.facebook.share.model;

import java.util.List;

/**
 * Unlike the SDK class, it offers no getters, so the content cannot be read back.
 */
public class GameRequestContent {
    private final String title;
    private final String message;
    private final List<String> recipients;
    private final String data;

    private GameRequestContent(Builder b) {
        title = b.title;
        message = b.message;
        recipients = b.recipients;
        data = b.data;
    }

    public static class Builder {
        private String title;
        private String message;
        private List<String> recipients;
        private String data;

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public Builder setRecipients(List<String> recipients) { this.recipients = recipients; return this; }

        public Builder setData(String data) { this.data = data; return this; }

        public GameRequestContent build() { return new GameRequestContent(this); }
    }
}
