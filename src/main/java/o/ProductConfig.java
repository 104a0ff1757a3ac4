package o;

/** The stories' product settings: how a product's price is written (none: prices are not shown). */
public class ProductConfig {
    private PriceFormatter priceFormatter;

    public PriceFormatter getPriceFormatter() {
        return priceFormatter;
    }

    public void setPriceFormatter(PriceFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
    }
}
