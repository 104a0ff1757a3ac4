package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

/** The binding of a group bottom sheet row: the row's view model, which its subclass binds. */
public abstract class GroupBottomSheetItemBindingBase extends ViewDataBinding {
    @Bindable
    protected GroupBottomSheetItemVM mVm;

    protected GroupBottomSheetItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
