package o;

import com.facebook.react.bridge.WritableMap;

/**
 * Keeps one WritableMap and returns it unchanged from getMap.
 */
public class WritableMapHolder {
    private WritableMap map;

    public WritableMapHolder(WritableMap map) {
        this.map = map;
    }

    public WritableMap getMap() {
        return this.map;
    }
}
