package o;

/**
 * Options a StreamSink is started with; it holds none of its own yet.
 */
public class EncodeOptions {
}
