package com.app.dream11.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * A failed call as the app shows it: the server's error body ({"error": {"MsgCode", "MsgTitle",
 * "MsgText"}}) with the HTTP status and the end point it came from. A model made empty still
 * carries an Error, whose texts are null until set. It is thrown and handed to streams as their
 * error; as JSON it is only its body (a Throwable's own fields are no part of it).
 */
@JsonAdapter(ErrorModel.JsonForm.class)
public class ErrorModel extends RuntimeException {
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

    public ErrorModel(String msgTitle, String msgText) {
        this();
        error.msgTitle = msgTitle;
        error.msgText = msgText;
    }

    public ErrorModel(String msgCode, String msgTitle, String msgText) {
        this();
        error.msgCode = msgCode;
        error.msgTitle = msgTitle;
        error.msgText = msgText;
    }

    /** An error with all its parts: its codes, texts, HTTP status and the operation it came from. */
    public ErrorModel(String msgCode, String msgTitle, String msgText, String code, int httpCode, String apiEndPoint, String message) {
        this(msgCode, msgTitle, msgText);
        error.code = code;
        error.httpCode = httpCode;
        error.apiEndPoint = apiEndPoint;
        error.message = message;
    }

    /** An error that a GraphQL response carried: its body's texts, its status and the operation it came from. */
    public ErrorModel(Map<String, Object> body, int httpCode, String apiEndPoint) {
        this();
        error.msgCode = textOf(body.get("MsgCode"));
        error.msgTitle = textOf(body.get("MsgTitle"));
        error.msgText = textOf(body.get("MsgText"));
        error.httpCode = httpCode;
        error.apiEndPoint = apiEndPoint;
    }

    private static String textOf(Object value) {
        return value == null ? null : value.toString();
    }

    public Error getError() {
        return error;
    }

    /** Reads and writes the body {"error": {...}}; a missing or null "error" leaves the empty one. */
    public static final class JsonForm implements JsonSerializer<ErrorModel>, JsonDeserializer<ErrorModel> {
        @Override
        public ErrorModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            ErrorModel model = new ErrorModel();
            JsonElement error = json.isJsonObject() ? json.getAsJsonObject().get("error") : null;
            if (error != null && !error.isJsonNull()) {
                model.error = context.deserialize(error, Error.class);
            }
            return model;
        }

        @Override
        public JsonElement serialize(ErrorModel model, Type type, JsonSerializationContext context) {
            JsonObject body = new JsonObject();
            body.add("error", context.serialize(model.error));
            return body;
        }
    }

    public static class Error {
        @SerializedName("MsgCode")
        private String msgCode;
        @SerializedName("MsgTitle")
        private String msgTitle;
        @SerializedName("MsgText")
        private String msgText;
        private String message;
        private String code;
        private int httpCode;
        private String apiEndPoint;
        private transient Throwable innerException;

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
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

        /** The failure the error was made from. */
        public Throwable getInnerException() {
            return innerException;
        }

        public void setInnerException(Throwable innerException) {
            this.innerException = innerException;
        }
    }
}
