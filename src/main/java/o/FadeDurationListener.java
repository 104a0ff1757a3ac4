/*
 * Callback that receives a fade duration as a key and value string pair.
 */
package o;

public interface FadeDurationListener {
    void onFadeDuration(String key, String value);
}
