/*
 * Single-method interface that exposes a TouchResult through getResponse.
 */
package common;

public interface TouchEventSource {
    TouchResult getResponse();
}
