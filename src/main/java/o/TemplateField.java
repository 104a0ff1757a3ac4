package o;

import com.fentavio.storyly.data.managers.product.feed.f;

/** A product placeholder of a story template: its text inside @{...} and the product field it shows. */
public class TemplateField {
    public final String template;
    public final f type;

    public TemplateField(String template, f type) {
        this.template = template;
        this.type = type;
    }
}
