/*
 * Card categories, each with a numeric code and a text label, plus a lookup that turns free-form
 * text into a category by matching it against the labels without regard to case.
 */
package com.alralin.commons.cards;

import java.io.Serializable;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CardCategoryEnum implements Serializable {
    DEBIT(1, "DEBIT"),
    CREDIT(2, "CREDIT"),
    /**
     * Its label is "OTHERS", not "OTHER", so only text reading "others" in some case selects it;
     * "other" matches nothing.
     */
    OTHER(3, "OTHERS")
    ;

    private final int typeInt;

    private final String typeString;

    CardCategoryEnum(int typeInt, String typeString) {
        this.typeInt = typeInt;
        this.typeString = typeString;
    }

    public final int getTypeInt() {
        return typeInt;
    }

    public final String getTypeString() {
        return typeString;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to DEBIT when no category matches
        public final CardCategoryEnum getObject(String type) {
            // A null type throws here, so the DEBIT fallback covers only text that matches no
            // label, not missing text.
            Intrinsics.checkNotNullParameter(type, "type");
            CardCategoryEnum[] values = CardCategoryEnum.values();
            int length = values.length;
            int i = 0;
            CardCategoryEnum match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                CardCategoryEnum cardCategoryEnum = values[i];
                String typeString = cardCategoryEnum.getTypeString();
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // The input is upper-cased with the root locale before comparing. So
                // "credit" matches CREDIT and "debit" reaches "DEBIT" whatever the device's
                // default locale is.
                String upperCase = type.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                if (Intrinsics.areEqual(typeString, upperCase)) {
                    match = cardCategoryEnum;
                    break;
                }
                i++;
            }
            // A null match means the loop ran past the last value. For example "Prepaid" becomes
            // "PREPAID", matches no label and yields DEBIT, so a caller cannot tell a real debit
            // card from unrecognised input.
            return match == null ? DEBIT : match;
        }
    }

    public static final CardCategoryEnum.Companion Companion = new CardCategoryEnum.Companion(null);
}
