package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

/**
 * A failed call as the app shows it: the server's error body ({"error": {"MsgCode", "MsgTitle",
 * "MsgText"}}) with the HTTP status and the end point it came from. A model made empty still
 * carries an Error, whose texts are null until set.
 */
public class ErrorModel {
    @SerializedName("error")
    private Error error;

    public ErrorModel() {
        this.error = new Error();
    }

    /** An error that only has a text to show. */
    public ErrorModel(String msgText) {
        this();
        error.msgText = msgText;
    }

    public ErrorModel(String msgCode, String msgTitle, String msgText) {
        this();
        error.msgCode = msgCode;
        error.msgTitle = msgTitle;
        error.msgText = msgText;
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        @SerializedName("MsgCode")
        private String msgCode;
        @SerializedName("MsgTitle")
        private String msgTitle;
        @SerializedName("MsgText")
        private String msgText;
        private String code;
        private int httpCode;
        private String apiEndPoint;

        public String getMsgCode() {
            return msgCode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getApiEndPoint() {
            return apiEndPoint;
        }

        public void setApiEndPoint(String apiEndPoint) {
            this.apiEndPoint = apiEndPoint;
        }
    }
}
