package o;

/**
 * Formats an amount in a currency for display; CurrencyFormatter is the one that uses the
 * device's locale.
 */
public abstract class BaseCurrencyFormatter {
    public abstract String formatCurrency(Float amount, String currencyCode);
}
