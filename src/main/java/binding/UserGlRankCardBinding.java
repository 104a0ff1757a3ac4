/*
 * Declares the seven views of a rank card layout (three icons and four text views) and the
 * bindable rank view model, which the implementing subclass reads on each rebind.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class UserGlRankCardBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView valueText;
    public final D11TextView glPotAmountText;
    @Bindable
    protected UserGlRankVm mViewModel;

    /**
     * The subclass fills these from its mapped array out of index order (slot 4 to leftIcon, slot
     * 1 to centerIcon, slot 6 to rightIcon), so both sides must change together.
     */
    protected UserGlRankCardBinding(Object obj, View view, int i, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, D11TextView titleText, D11TextView subtitleText, D11TextView valueText, D11TextView glPotAmountText) {
        super(obj, view, i);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.glPotAmountText = glPotAmountText;
    }
}
