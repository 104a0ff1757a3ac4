/*
 * An empty ReactNativeConfig that declares no overrides of its own.
 */
package o;

import com.facebook.react.fabric.ReactNativeConfig;

public class NoOpReactNativeConfig implements ReactNativeConfig {
}
