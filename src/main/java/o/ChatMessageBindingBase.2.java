package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBindingBase extends ViewDataBinding {
    @Bindable
    protected String mText;

    protected ChatMessageBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
