package o;

import android.content.Context;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;

import alralin.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentLabelFormatter {
    public static final o.ConsentLabelFormatter INSTANCE = new o.ConsentLabelFormatter();

    private ConsentLabelFormatter() {
    }

    public static String getConsentLabel(Context context, CardConsentFlowEnum flow, ConsentType consentType, double amount) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // The cast truncates toward zero. For example, 250.0 gives "250" and 250.5 gives "250.5".
        // For -1.5 the cast gives -1, and the difference -0.5 is not above zero, so it prints
        // "-1".
        int amountInt = (int) amount;
        String amountStr;
        if (amount - amountInt > 0.0d) {
            amountStr = String.valueOf(amount);
        } else {
            amountStr = String.valueOf(amountInt);
        }
        // Switches on a mapped case number, not the raw ordinal. A flow missing from the table
        // maps to 0 and lands in default, which throws NoWhenBranchMatchedException.
        switch (WhenMappings.$EnumSwitchMapping$0[flow.ordinal()]) {
            case 1:
                // ADD_CARD shows the save label and ignores the amount.
                string = context.getResources().getString(R.string.dpay_save);
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.dpay_save)");
                break;
            case 2:
                // Only IMPLICIT maps to case 1. Every other consent type falls to the pay-only
                // label.
                switch (WhenMappings.$EnumSwitchMapping$1[consentType.ordinal()]) {
                    case 1:
                        string = context.getResources().getString(R.string.dpay_save_pay, new Object[]{amountStr});
                        break;
                    default:
                        string = context.getResources().getString(R.string.dpay_pay, new Object[]{amountStr});
                        break;
                }
                Intrinsics.checkNotNullExpressionValue(string, "{\n                when (\u2026          }\n            }");
                break;
            case 3:
                string = context.getResources().getString(R.string.dpay_pay, new Object[]{amountStr});
                Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ring.dpay_pay, amountStr)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    /**
     * Lookup tables from enum ordinal to case number, filled once in the static initializer. Each
     * NoSuchFieldError is swallowed, so a constant that is not present just leaves its slot at 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$1;
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] consentMapping = new int[ConsentType.values().length];
            try {
                consentMapping[ConsentType.IMPLICIT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$1 = consentMapping;
            int[] flowMapping = new int[CardConsentFlowEnum.values().length];
            try {
                flowMapping[CardConsentFlowEnum.ADD_CARD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                flowMapping[CardConsentFlowEnum.ADD_CARD_AND_PAY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                flowMapping[CardConsentFlowEnum.SAVED_CARD.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = flowMapping;
        }
    }
}
