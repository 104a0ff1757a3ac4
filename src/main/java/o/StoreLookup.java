/*
 * Looks up template data by id and reports whether the store is ready.
 */
package o;

interface StoreLookup {

    TemplateData lookup(String templateId);

    boolean isReady();
}
