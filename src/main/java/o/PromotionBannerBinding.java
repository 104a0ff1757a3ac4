/*
 * Abstract binding base for a promotion banner layout whose root is a CardView. It holds four
 * protected @Bindable variables for subclasses to bind: an offer view model, a banner item, its
 * position and a banner listener.
 */
package o;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

public abstract class PromotionBannerBinding extends ViewDataBinding {

    public final CardView cardView;

    @Bindable
    protected OfferVm v;

    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner banner;

    @Bindable
    protected Integer position;

    @Bindable
    protected OfferVm.BannerListener handler;

    protected PromotionBannerBinding(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
        this.cardView = cardView;
    }
}
