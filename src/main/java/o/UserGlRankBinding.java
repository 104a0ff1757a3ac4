package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

/**
 * Abstract binding base holding one bindable view model; the constructor hands its arguments
 * straight to ViewDataBinding.
 */
public abstract class UserGlRankBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm viewModel;

    protected UserGlRankBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
