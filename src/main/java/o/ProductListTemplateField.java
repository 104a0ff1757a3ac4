package o;

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

/** A product list placeholder: the fewest and the most products the list shows. */
public class ProductListTemplateField extends TemplateField {
    public final int minCount;
    public final int limit;

    public ProductListTemplateField(String template, int minCount, int limit) {
        super(template, ProductFeedFieldType.Products);
        this.minCount = minCount;
        this.limit = limit;
    }
}
