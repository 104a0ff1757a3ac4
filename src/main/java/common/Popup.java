package common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The window a popup widget shows in: an empty frame with the widget's background and border
 * colours, placed by its gravity.
 */
public class Popup extends PopupWindow {
    private final GradientDrawable background = new GradientDrawable();
    private int gravity;

    public Popup(Context context) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        content.setBackground(background);
        setContentView(content);
    }

    public static Popup create(Context context) {
        return new Popup(context);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        background.setStroke((int) Dimensions.dpToPx(1), color);
    }
}
