package o;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The binding adapters that the generated bindings call as bindValue, one per kind of value: a
 * flag shows or hides the view, an action is run on a tap, a colour fills the background.
 */
public final class CommonBindingAdapters {
    private CommonBindingAdapters() {
    }

    public static void bindValue(View view, Boolean visible) {
        ViewBindingAdapters.setVisibility(view, visible);
    }

    public static void bindValue(View view, Function0<Unit> action) {
        ViewBindingAdapters.bindAction(view, action);
    }

    public static void bindValue(View view, int color) {
        view.setBackgroundColor(color);
    }

    /** The visibility adapter under the name some bindings call it by: true shows the view. */
    public static void setVisible(View view, Boolean visible) {
        bindValue(view, visible);
    }

    /** The tap adapter under the name some bindings call it by. */
    public static void setOnClick(View view, Function0<Unit> action) {
        bindValue(view, action);
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
