/*
 * Setter contract for a switch-like View subtype. Each method applies one property to the given
 * view: on/off value, enabled or disabled state, and nullable Integer colors for the thumb and for
 * the track in each state.
 */
package common;

import android.view.View;

public interface SwitchDelegate<T extends View> {
    void setDisabled(T view, boolean value);

    void setEnabled(T view, boolean value);

    void setNativeValue(T view, boolean value);

    void setOn(T view, boolean value);

    void setThumbColor(T view, Integer color);

    void setThumbTintColor(T view, Integer color);

    void setTrackColorForFalse(T view, Integer color);

    void setTrackColorForTrue(T view, Integer color);

    void setTrackTintColor(T view, Integer color);

    void setValue(T view, boolean value);
}
