/*
 * Holds the four views of the one-button bottom sheet, handed in by a subclass, so callers reach
 * them as fields instead of looking them up.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of MessageDialog's layout (bottomsheet_title_image_cta): its icon, title, message and
 * its one button.
 */
public abstract class MessageDialogBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final Button button;

    protected MessageDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView message, Button button) {
        // The three base arguments go to ViewDataBinding unchanged; the final view fields are set
        // after it and never change once built.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.button = button;
    }
}
