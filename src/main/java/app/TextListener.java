package app;

/**
 * Callback that receives a piece of text; single method, usable as a lambda.
 */
public interface TextListener {
    void onText(String text);
}
