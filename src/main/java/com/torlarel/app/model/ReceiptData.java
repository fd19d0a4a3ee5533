/*
 * Receipt payload made of a type string and a list of items, each item having an id, header,
 * message, sent title and sent date. Both outer fields are public and have no accessors, while
 * Item keeps its fields private behind getters and setters.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptData {
    @SerializedName("type")
    public String type;

    @SerializedName("items")
    public List<Item> items;

    public static class Item {
        @SerializedName("id")
        private String mId;

        @SerializedName("header")
        private String mHeader;
        @SerializedName("message")
        private String mMessage;

        /**
         * Boxed Long, so a missing sent_date stays null rather than 0; unboxing it without a check
         * throws NullPointerException.
         */
        @SerializedName("sent_date")
        private Long mSentDate;

        @SerializedName("sent_title")
        private String mSentTitle;

        public String getHeader() {
            return mHeader;
        }

        public String getId() {
            return mId;
        }

        public String getMessage() {
            return mMessage;
        }

        public Long getSentDate() {
            return mSentDate;
        }

        public String getSentTitle() {
            return mSentTitle;
        }

        public void setHeader(String header) {
            mHeader = header;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setMessage(String message) {
            mMessage = message;
        }

        public void setSentDate(Long sentDate) {
            mSentDate = sentDate;
        }

        public void setSentTitle(String sentTitle) {
            mSentTitle = sentTitle;
        }
    }
}
