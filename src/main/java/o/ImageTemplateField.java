package o;

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

/** A product image placeholder: which of the product's images (from 1) it shows. */
public class ImageTemplateField extends TemplateField {
    public final int index;

    public ImageTemplateField(String template, int index) {
        super(template, ProductFeedFieldType.Image);
        this.index = index;
    }
}
