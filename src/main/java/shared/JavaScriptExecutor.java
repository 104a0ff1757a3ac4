package shared;

/**
 * Runs a piece of JavaScript in a page.
 */
public interface JavaScriptExecutor {
    void evaluateJavaScript(String javaScript);
}
