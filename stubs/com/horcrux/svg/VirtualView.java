// Stand-in for react-native-svg's VirtualView (an npm package, not served as a Maven artifact):
// only the members the app's SVG elements override; it draws and hit-tests nothing itself.
package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.views.view.ReactViewGroup;

public abstract class VirtualView extends ReactViewGroup {
    public VirtualView(ReactContext reactContext) {
        super(reactContext);
    }

    public abstract boolean isResponsible();

    public abstract int hitTest(float[] point);

    public abstract void draw(Canvas canvas, Paint paint, float opacity);

    public abstract Path getPath(Canvas canvas, Paint paint);
}
