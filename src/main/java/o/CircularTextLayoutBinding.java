package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of the circled text layout: the text that CircularTextBinding.setText stores
 * (variable 53) and shows in its CircularTextView.
 */
public abstract class CircularTextLayoutBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected CircularTextLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
