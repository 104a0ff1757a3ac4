/*
 * Data binding base that holds a bindable ChatReactionItemVM; the constructor passes its arguments
 * unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

public abstract class createOnBackAnimationCallback extends ViewDataBinding {
    @Bindable
    protected ChatReactionItemVM viewModel;

    protected createOnBackAnimationCallback(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
