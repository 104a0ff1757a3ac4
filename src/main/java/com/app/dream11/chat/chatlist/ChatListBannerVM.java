/*
 * Holds the chat tab's promotion-banner settings and turns banner requests into events.
 * fetchPromotion emits a (refresh flag, promotion arguments) pair on a PublishSubject for whatever
 * has subscribed to it. The exposed promotion listener closes the loop: when a fetch completes, it
 * sets the shared visibility field. Visibility starts false, so the banner stays hidden until a
 * fetch reports fetched, non-empty results.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.FlowOperationListener;
import o.FeedBannerMapper;
import common.PromotionArguments;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatListBannerVM extends BaseObservable {

    private final boolean shouldShowBanners;
    private final FlowOperationListener listener;
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility;
    private final String source;
    private final PublishSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
    private final MyPromotionView.PromotionListener promotionListener;


    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration) {
        super();
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
        this.promotionVisibility = new ObservableField(Boolean.valueOf(false));
        this.source = "chat_tab";
        // A PublishSubject only delivers to current subscribers, so a request emitted before
        // anything subscribes is dropped rather than replayed.
        PublishSubject<Pair<Boolean, PromotionArguments>> subject = PublishSubject.create();
        this.fetchPromotions = subject;
        this.promotionListener = (MyPromotionView.PromotionListener) new MyPromotionView.PromotionListener() {
            @Override
            public final void onPromotionFetchComplete(boolean isFetched, boolean isEmpty) {
                // Goes through the getter, so a field swapped in by setPromotionVisibility is the
                // one updated. Example: isFetched true, isEmpty true gives false and the banner
                // stays hidden.
                ChatListBannerVM.this.getPromotionVisibility().set(isFetched && !isEmpty);
            }
        };
    }

    // Applies the default listener and scroll duration for the arguments flagged in mask
    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls the listener and bit 4 zeroes the scroll duration; mask 6 applies both, mask
        // 4 keeps the given listener.
        this(shouldShowBanners, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? 0L : scrollDuration);
    }

    public final boolean getShouldShowBanners() {
        return this.shouldShowBanners;
    }

    public final FlowOperationListener getListener() {
        return this.listener;
    }

    public final long getScrollDuration() {
        return this.scrollDuration;
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return this.promotionVisibility;
    }

    public final void setPromotionVisibility(ObservableField<Boolean> observableField) {
        this.promotionVisibility = observableField;
    }

    public final String getSource() {
        return this.source;
    }

    public final PublishSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return this.fetchPromotions;
    }

    public final MyPromotionView.PromotionListener getPromotionListener() {
        return this.promotionListener;
    }

    public final void fetchPromotion(boolean refresh) {
        // With banners disabled nothing is emitted, so visibility keeps whatever value it already
        // has.
        if (this.shouldShowBanners) {
            // Fresh arguments are built per call, always small size at the chat-banner placement;
            // only the refresh flag varies between emissions.
            PromotionArguments promotionArgumentsBuild = PromotionArguments.builder().size(Size.SMALL).placement(FeedBannerMapper.toPlacement(FeedBannerType.CHAT_BANNER)).build();
            this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(refresh), promotionArgumentsBuild));
        }
    }
}
