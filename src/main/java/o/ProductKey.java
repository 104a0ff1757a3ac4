package o;

/** One key of a story's product link: field name and value, the product group key, the product it is for. */
public class ProductKey {
    public String name;
    public String value;
    public String groupKey;
    public String productId;

    public ProductKey(String name, String value, String groupKey, String productId) {
        this.name = name;
        this.value = value;
        this.groupKey = groupKey;
        this.productId = productId;
    }
}
