/*
 * Callback receiving a result Bundle together with its String key.
 */
package o;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(String key, Bundle result);
}
