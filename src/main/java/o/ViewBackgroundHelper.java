/*
 * Lazily attaches a ReactViewBackgroundDrawable to a view and forwards colour, border and radius
 * settings to it. Every setter except setColor goes through getOrCreateBackground, and clear
 * detaches both the view and the drawable.
 */
package o;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.react.views.view.ReactViewBackgroundDrawable;

public class ViewBackgroundHelper {
    private ReactViewBackgroundDrawable backgroundDrawable;
    private int value = 0;
    private View view;

    public ViewBackgroundHelper(View view) {
        this.view = view;
    }

    public void clear() {
        ViewCompat.setBackground(this.view, null);
        // After clear the view is null, so no call that still has to create the drawable may
        // follow.
        this.view = null;
        this.backgroundDrawable = null;
    }

    private ReactViewBackgroundDrawable getOrCreateBackground() {
        if (this.backgroundDrawable == null) {
            this.backgroundDrawable = new ReactViewBackgroundDrawable(this.view.getContext());
            // An existing background is kept as the upper layer of a LayerDrawable, with the new
            // drawable beneath it, because layers draw in array order.
            Drawable background = this.view.getBackground();
            ViewCompat.setBackground(this.view, null);
            if (background == null) {
                ViewCompat.setBackground(this.view, this.backgroundDrawable);
            } else {
                ViewCompat.setBackground(this.view, new LayerDrawable(new Drawable[]{this.backgroundDrawable, background}));
            }
        }
        return this.backgroundDrawable;
    }

    public void setColor(int color) {
        // A zero colour with no drawable yet is skipped, so a transparent default adds no layer.
        if (color != 0 || this.backgroundDrawable != null) {
            getOrCreateBackground().setColor(color);
        }
    }

    public int getValue() {
        return this.value;
    }

    public void setRadius(int position, float radius) {
        getOrCreateBackground().setBorderWidth(position, radius);
    }

    public void setBorder(int position, float width, float radius) {
        getOrCreateBackground().setBorderColor(position, width, radius);
    }

    /**
     * Even this read creates and attaches the drawable if it does not exist yet.
     */
    public int getBorderColor(int index) {
        return getOrCreateBackground().getBorderColor(index);
    }

    public void setRadius(float width) {
        getOrCreateBackground().setRadius(width);
    }

    public void setBorderWidth(float width, int index) {
        getOrCreateBackground().setRadius(width, index);
    }

    public void setBorderStyle(String style) {
        getOrCreateBackground().setBorderStyle(style);
    }
}
