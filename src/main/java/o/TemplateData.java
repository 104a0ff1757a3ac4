package o;

/**
 * A template's data, as StoreLookup returns it by template id.
 */
public class TemplateData {
    public final String templateId;

    public TemplateData(String templateId) {
        this.templateId = templateId;
    }
}
