/*
 * Exposes the view-all text view and the bindable rank view model; the implementing subclass fills
 * both on rebind.
 */
package binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class UserGlRankViewAllBinding extends ViewDataBinding {
    public final D11TextView viewAllButton;
    @Bindable
    protected UserGlRankVm mViewModel;

    protected UserGlRankViewAllBinding(Object obj, View view, int i, D11TextView viewAllButton) {
        super(obj, view, i);
        this.viewAllButton = viewAllButton;
    }
}
