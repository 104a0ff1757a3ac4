package o;

/**
 * Appends format elements to a chain (DelimitedBuilder.appender), returning itself for the next.
 */
public interface ElementAppender {
    ElementAppender append(FormatElement formatter);
}
