package app;

/**
 * One decoration that {@link ResourceProvider#applyDecorations} lays over a text; no caller in the
 * tree builds one yet.
 */
public interface TextDecoration {
}
