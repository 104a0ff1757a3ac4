package o;

/**
 * A placeholder expression that a ValueResolver resolves to text; its callers read no member of it.
 */
public interface PlaceholderExpression {
}
