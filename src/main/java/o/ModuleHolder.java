/*
 * Singleton whose getModuleClass returns null, so it supplies no React module class to callers.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class ModuleHolder {
    public static final ModuleHolder INSTANCE = new ModuleHolder();

    private ModuleHolder() {
    }

    public static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
