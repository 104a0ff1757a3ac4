package o;

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

/** A product placeholder of a story template: its text inside @{...} and the product field it shows. */
public class TemplateField extends ProductField {
    public final String template;
    public final ProductFeedFieldType type;

    public TemplateField(String template, ProductFeedFieldType type) {
        super(template, type);
        this.template = template;
        this.type = type;
    }
}
