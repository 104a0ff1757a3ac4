package o;

/**
 * The text that TextCache holds for the process; its callers read no member of it.
 */
public interface TextContent {
}
