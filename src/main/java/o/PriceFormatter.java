package o;

/** Writes a product's price in its currency. */
public interface PriceFormatter {
    String format(Float price, String currency);
}
