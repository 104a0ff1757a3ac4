/*
 * Formats an amount as a currency string in the device's first configured locale. It uses the
 * given currency code when Java recognizes it and the raw code as the symbol otherwise. Zero or
 * null amounts give null, and any exception during formatting gives an empty string instead.
 */
package o;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFormatter extends BaseCurrencyFormatter
{
    public final Context context;
    
    public CurrencyFormatter(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
    
    @Override
    public String formatCurrency(final Float n, final String s) {
        try {
            String format;
            // Both zero and null skip formatting and return null, so callers can tell "no amount"
            // apart from the empty string returned on failure.
            if (Intrinsics.areEqual(n, 0.0f)) {
                format = null;
            }
            else if (n == null) {
                format = null;
            }
            else {
                final Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "<this>");
                // Takes index 0 of the configuration's locale list, which is the user's most
                // preferred locale.
                final Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
                Intrinsics.checkNotNullExpressionValue(locale, "getLocales(resources.configuration).get(0)");
                final NumberFormat currencyInstance = DecimalFormat.getCurrencyInstance(locale);
                DecimalFormat decimalFormat;
                // Only a DecimalFormat lets the currency or symbols be changed; for any other
                // NumberFormat the method ends up returning null.
                if (currencyInstance instanceof DecimalFormat) {
                    decimalFormat = (DecimalFormat)currencyInstance;
                }
                else {
                    decimalFormat = null;
                }
                Object instance;
                try {
                    // An unrecognized code throws IllegalArgumentException, which is handled here;
                    // any other exception reaches the outer catch and gives an empty string.
                    instance = Currency.getInstance(s);
                }
                catch (IllegalArgumentException ex) {
                    instance = null;
                }
                Unit value;
                if (instance == null) {
                    value = null;
                }
                else {
                    if (decimalFormat != null) {
                        decimalFormat.setCurrency((Currency)instance);
                    }
                    value = Unit.INSTANCE;
                }
                // Unknown currency code: use it as the literal currency symbol
                if (value == null) {
                    final DecimalFormatSymbols instance2 = DecimalFormatSymbols.getInstance(locale);
                    Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(locale)");
                    instance2.setCurrencySymbol(s);
                    if (decimalFormat != null) {
                        decimalFormat.setDecimalFormatSymbols(instance2);
                    }
                }
                format = null;
                if (decimalFormat != null) {
                    // Example in an en-US locale: 12.5 with "USD" gives "$12.50", while an unknown
                    // code such as "pts" becomes the symbol and gives "pts12.50".
                    format = decimalFormat.format(n);
                }
            }
            return format;
        }
        catch (Exception ex2) {
            return "";
        }
    }
}
