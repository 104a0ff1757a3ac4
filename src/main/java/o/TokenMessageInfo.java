/*
 * Holds six strings of token message text and colors, any of which may be null, and exposes four
 * through getters. equals, hashCode and toString all use one fixed order: disableMessage,
 * consentInfoText, consentMessage, textColor, pennyDropInfoText, backgroundColor. This order
 * differs from the declaration order, so any new field must be added in the same place in all
 * three methods.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intrinsics and hashing cover all six fields, including textColor and backgroundColor, which have
 * no getters.
 */
public final class TokenMessageInfo {

    private String backgroundColor;

    private String consentInfoText;

    private String consentMessage;

    private String disableMessage;

    private String pennyDropInfoText;

    private String textColor;

    public final String getDisableMessage() {
        return this.disableMessage;
    }

    public final String getConsentInfoText() {
        return this.consentInfoText;
    }

    public final String getConsentMessage() {
        return this.consentMessage;
    }

    public final String getPennyDropInfoText() {
        return this.pennyDropInfoText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenMessageInfo)) return false;
        TokenMessageInfo info = (TokenMessageInfo) other;
        // A single differing field, including null against non-null, returns false at its own
        // check.
        if (!Intrinsics.areEqual(this.disableMessage, info.disableMessage)) return false;
        if (!Intrinsics.areEqual(this.consentInfoText, info.consentInfoText)) return false;
        if (!Intrinsics.areEqual(this.consentMessage, info.consentMessage)) return false;
        if (!Intrinsics.areEqual(this.textColor, info.textColor)) return false;
        if (!Intrinsics.areEqual(this.pennyDropInfoText, info.pennyDropInfoText)) return false;
        if (!Intrinsics.areEqual(this.backgroundColor, info.backgroundColor)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, matching equals, which accepts null.
        int hash = disableMessage == null ? 0 : disableMessage.hashCode();
        // Example: all fields null gives 0. Only backgroundColor set (hash b) gives b, while only
        // disableMessage set (hash d) gives d times 31 to the fifth power, with int overflow.
        hash = hash * 31 + (consentInfoText == null ? 0 : consentInfoText.hashCode());
        hash = hash * 31 + (consentMessage == null ? 0 : consentMessage.hashCode());
        hash = hash * 31 + (textColor == null ? 0 : textColor.hashCode());
        hash = hash * 31 + (pennyDropInfoText == null ? 0 : pennyDropInfoText.hashCode());
        hash = hash * 31 + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Includes textColor and backgroundColor, which no getter exposes, so this output is the
        // only place their values appear outside the class.
        return "TokenMessageInfo(" +
                "disableMessage=" + disableMessage + ", " +
                "consentInfoText=" + consentInfoText + ", " +
                "consentMessage=" + consentMessage + ", " +
                "textColor=" + textColor + ", " +
                "pennyDropInfoText=" + pennyDropInfoText + ", " +
                "backgroundColor=" + backgroundColor + ")";
    }
}
