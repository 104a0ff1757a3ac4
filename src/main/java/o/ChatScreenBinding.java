/*
 * Abstract binding that stores seven view references (an icon, a close button and five text views)
 * and has no bindable variable.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class ChatScreenBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final D11TextView titleView;

    public final AppCompatImageView closeButton;

    public final D11TextView subtitleView;

    public final D11TextView timeView;

    public final D11TextView dateView;

    public final D11TextView valueView;

    /**
     * Each view is assigned once to a final public field; the base constructor receives the
     * binding component, the root and the observed-field count.
     */
    protected ChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
        D11TextView titleView, AppCompatImageView closeButton, D11TextView subtitleView, D11TextView timeView,
        D11TextView dateView, D11TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.dateView = dateView;
        this.valueView = valueView;
    }
}
