/*
 * Base for a data-binding layout with an image, a container and a title view, all fixed at
 * construction. It also holds a bindable ImageTitleViewModel; subclasses pass in the inflated
 * views and do the actual binding.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final LinearLayout container;

    public final D11TextView titleView;

    @Bindable
    protected ImageTitleViewModel viewModel;

    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout container, D11TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }
}
