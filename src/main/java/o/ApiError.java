/*
 * Gson-mapped error payload holding five optional strings. The annotations bind the JSON keys
 * MsgCode, MsgText, code, message and MsgTitle to the fields, so renaming a field leaves the wire
 * format unchanged. Only msgText has a getter, while equals, hashCode and toString cover all five
 * fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class ApiError {
    @com.google.gson.annotations.SerializedName(value = "MsgCode")
    private String msgCode;
    @com.google.gson.annotations.SerializedName(value = "MsgText")
    private String msgText;
    @com.google.gson.annotations.SerializedName(value = "code")
    private String code;
    @com.google.gson.annotations.SerializedName(value = "message")
    private String message;
    @com.google.gson.annotations.SerializedName(value = "MsgTitle")
    private String msgTitle;

    public ApiError(String msgCode, String msgText, String code, String message, String msgTitle) {
        this.msgCode = msgCode;
        this.msgText = msgText;
        this.code = code;
        this.message = message;
        this.msgTitle = msgTitle;
    }

    // Each set bit of defaultsMask replaces the matching argument with null.
    public ApiError(String msgCode, String msgText, String code, String message, String msgTitle, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? null : msgCode, (defaultsMask & 2) != 0 ? null : msgText, (defaultsMask & 4) != 0 ? null : code, (defaultsMask & 8) != 0 ? null : message, (defaultsMask & 16) != 0 ? null : msgTitle);
    }

    public final String getMsgText() {
        return this.msgText;
    }

    /**
     * Mask 31 has all five low bits set, so every field starts null whatever the passed arguments
     * are.
     */
    public ApiError() {
        this(null, null, null, null, null, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) obj;
        // Kotlin's areEqual is null-safe, so two errors with nulls in the same fields compare
        // equal.
        if (!Intrinsics.areEqual(this.msgCode, apiError.msgCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgText, apiError.msgText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, apiError.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, apiError.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgTitle, apiError.msgTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String msgCode = this.msgCode;
        int i = 0;
        // Standard 31-multiplier chain in field order, with null counting as 0. For example, with
        // only msgTitle set to "a" the result is 97, and with every field null it is 0.
        int hashCode = (msgCode == null ? 0 : msgCode.hashCode()) * 31;
        String msgText = this.msgText;
        int hashCode2 = (hashCode + (msgText == null ? 0 : msgText.hashCode())) * 31;
        String code = this.code;
        int hashCode3 = (hashCode2 + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.message;
        int hashCode4 = (hashCode3 + (message == null ? 0 : message.hashCode())) * 31;
        String msgTitle = this.msgTitle;
        if (msgTitle != null) {
            i = msgTitle.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Labels use the JSON key spellings, and null fields print as the text null.
        return "Error(MsgCode=" + this.msgCode + ", MsgText=" + this.msgText + ", code=" + this.code + ", message=" + this.message + ", MsgTitle=" + this.msgTitle + ')';
    }
}
