/*
 * Converts payment-related schema enum values into display labels and the app's own instrument
 * enums, with a fixed fallback for unknown values in each mapping.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.pay_instrument.InstrumentType;
import com.alralin.commons.pay_instrument.InstrumentViewType;
import com.alralin.graphql.type.CardCategory;
import com.alralin.graphql.type.PaymentInstrumentTypes;
import com.alralin.graphql.type.ViewType;

import kotlin.NoWhenBranchMatchedException;

public final class PaymentTypeMapper {
    public static final String toLabel(CardCategory cardCategory) {
        // Kotlin's parameter check throws on null before the switch runs.
        Intrinsics.checkNotNullParameter(cardCategory, "<this>");
        String result;
        switch (cardCategory) {
            case CREDIT:
                result = "Credit Card";
                break;
            case DEBIT:
                result = "Debit Card";
                break;
            case OTHERS:
                result = "Others";
                break;
            // The unknown schema value yields an empty label rather than an error.
            case UNKNOWN__:
                result = "";
                break;
            default:
                // Reached only by a constant not listed above, which throws instead of returning a
                // label.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public static final InstrumentViewType toInstrumentViewType(ViewType type) {
        InstrumentViewType type2;
        // Unlike the other two mappers this one accepts null, which falls through to VERTICAL_LIST
        // below.
        if (type != null) {
            switch (type) {
                case DRILLDOWN:
                    type2 = InstrumentViewType.DRILL_DOWN;
                    break;
                case VERTICAL_LIST:
                    type2 = InstrumentViewType.VERTICAL_LIST;
                    break;
                case HORIZONTAL_LIST:
                    type2 = InstrumentViewType.HORIZONTAL_LIST;
                    break;
                // An unknown view type falls back to the vertical list, the same as null.
                case UNKNOWN__:
                    type2 = InstrumentViewType.VERTICAL_LIST;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return type2;
        }
        type2 = InstrumentViewType.VERTICAL_LIST;
        return type2;
    }

    public static final InstrumentType toInstrumentType(PaymentInstrumentTypes paymentInstrumentTypes) {
        Intrinsics.checkNotNullParameter(paymentInstrumentTypes, "<this>");
        InstrumentType instrumentType;
        switch (paymentInstrumentTypes) {
            case CARD:
                instrumentType = InstrumentType.CARD;
                break;
            case NETBANKING:
                instrumentType = InstrumentType.NET_BANKING;
                break;
            case UPI:
                instrumentType = InstrumentType.UPI;
                break;
            case WALLET:
                instrumentType = InstrumentType.WALLET;
                break;
            // Every constant not listed maps to InstrumentType.UNKNOWN, so non-null input never
            // throws here.
            default:
                instrumentType = InstrumentType.UNKNOWN;
                break;
        }
        return instrumentType;
    }
}
