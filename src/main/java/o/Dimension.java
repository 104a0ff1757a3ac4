package o;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

/**
 * Base of a promotion strip's banner page: the card and the page's load, tap listener, position
 * and banner.
 */
public abstract class Dimension extends ViewDataBinding {

    public final CardView bannerCard;

    @Bindable
    protected OfferVm offerVm;

    @Bindable
    protected OfferVm.BannerListener listener;

    @Bindable
    protected Integer position;

    @Bindable
    protected MyPromotionsQuery.PromotionFeedBanner banner;

    protected Dimension(Object bindingComponent, View root, int localFieldCount, CardView bannerCard) {
        super(bindingComponent, root, localFieldCount);
        this.bannerCard = bannerCard;
    }
}
