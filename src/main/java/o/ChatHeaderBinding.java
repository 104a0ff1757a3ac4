/*
 * Abstract binding holding a text view, its enclosing linear layout and a bindable title string,
 * which ChatTitleBinding copies into the text view on each rebind.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class ChatHeaderBinding extends ViewDataBinding {

    public final CustomTextView titleText;

    /**
     * Plain String, not observable, so a new title reaches the view only through a setter call.
     */
    @Bindable
    protected String title;

    public final LinearLayout headerLayout;

    protected ChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView titleText, LinearLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
    }
}
