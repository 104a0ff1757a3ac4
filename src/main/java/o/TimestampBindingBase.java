/*
 * Abstract base that holds the bindable timestamp as a nullable Long for subclasses to set and
 * bind; the constructor only forwards its arguments.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TimestampBindingBase extends ViewDataBinding {
    @Bindable
    protected Long timestamp;

    protected TimestampBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
