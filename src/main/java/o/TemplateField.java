package o;

import com.fentavio.storyly.data.managers.product.feed.f;

/** A product placeholder of a story template: its text inside @{...} and the product field it shows. */
public class TemplateField extends ProductField {
    public final String template;
    public final f type;

    public TemplateField(String template, f type) {
        super(template, type);
        this.template = template;
        this.type = type;
    }
}
