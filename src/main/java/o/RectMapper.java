/*
 * Converts inset and rectangle values from pixels to density-independent units with PixelUtil and
 * packages them for React Native. The WritableMap variants produce bridge maps of doubles under
 * fixed keys. The float-map variants build plain Java maps with the same keys and Float values.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;

import java.util.Map;

public class RectMapper {
    /**
     * Package-private; every member is static, so no instance is needed.
     */
    RectMapper() {
    }

    static WritableMap edgesToMap(EdgeInsets edges) {
        WritableMap map = Arguments.createMap();
        // Each side is converted separately; putDouble widens the float result of toDIPFromPixel.
        map.putDouble("top", PixelUtil.toDIPFromPixel(edges.top));
        map.putDouble("right", PixelUtil.toDIPFromPixel(edges.right));
        map.putDouble("bottom", PixelUtil.toDIPFromPixel(edges.bottom));
        map.putDouble("left", PixelUtil.toDIPFromPixel(edges.left));
        return map;
    }

    public static Map<String, Float> edgesToFloatMap(EdgeInsets edges) {
        // MapBuilder.of with four key-value pairs keeps top, right, bottom and left as the keys.
        return MapBuilder.of("top", Float.valueOf(PixelUtil.toDIPFromPixel(edges.top)), "right", Float.valueOf(PixelUtil.toDIPFromPixel(edges.right)), "bottom", Float.valueOf(PixelUtil.toDIPFromPixel(edges.bottom)), "left", Float.valueOf(PixelUtil.toDIPFromPixel(edges.left)));
    }

    static WritableMap rectToMap(PixelRect pixelRect) {
        WritableMap map = Arguments.createMap();
        map.putDouble("x", PixelUtil.toDIPFromPixel(pixelRect.x));
        map.putDouble("y", PixelUtil.toDIPFromPixel(pixelRect.y));
        map.putDouble("width", PixelUtil.toDIPFromPixel(pixelRect.width));
        map.putDouble("height", PixelUtil.toDIPFromPixel(pixelRect.height));
        return map;
    }

    public static Map<String, Float> rectToFloatMap(PixelRect pixelRect) {
        return MapBuilder.of("x", Float.valueOf(PixelUtil.toDIPFromPixel(pixelRect.x)), "y", Float.valueOf(PixelUtil.toDIPFromPixel(pixelRect.y)), "width", Float.valueOf(PixelUtil.toDIPFromPixel(pixelRect.width)), "height", Float.valueOf(PixelUtil.toDIPFromPixel(pixelRect.height)));
    }
}
