package o;

/** A product of a product group: its id and title. */
public class ProductEntry {
    public final String productId;
    public final String title;

    public ProductEntry(String productId, String title) {
        this.productId = productId;
        this.title = title;
    }
}
