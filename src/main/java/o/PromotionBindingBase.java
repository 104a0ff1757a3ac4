package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

/** Base of the chat list's promotion strip row: the strip and the banner view model it shows. */
public abstract class PromotionBindingBase extends ViewDataBinding {

    public final MyPromotionView promotionView;

    @Bindable
    protected ChatListBannerVM mVm;

    protected PromotionBindingBase(Object bindingComponent, View root, int localFieldCount, MyPromotionView promotionView) {
        super(bindingComponent, root, localFieldCount);
        this.promotionView = promotionView;
    }
}
