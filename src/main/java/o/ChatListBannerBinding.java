/*
 * Binds a chat list banner view model to a promotion view. Dirty bit 1 marks a new or changed view
 * model, bit 2 a change in the view model's observable visibility field, and bit 4 a full
 * invalidation. executeBindings registers whatever visibility field the current view model returns
 * as local field 1 and applies the visibility on any dirty bit. It pushes the listeners, fetch
 * subject, source and scroll duration only when bit 1 or bit 4 is set, and it switches animation
 * on only on a full invalidation.
 */
package o;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

import common.FlowOperationListener;
import common.PromotionArguments;
import io.reactivex.subjects.PublishSubject;

public class ChatListBannerBinding extends PromotionBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ChatListBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatListBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed local fields: the view model at index 0 and its visibility field
        // at index 1.
        super(bindingComponent, root, 2, (MyPromotionView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.promotionView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, and the masks 7 and 5 in executeBindings both
            // include it, so the first bind applies every property.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet;
        if (53 == variableId) {
            isSet = true;
            setVm((ChatListBannerVM) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    public void setVm(ChatListBannerVM Vm) {
        // Registers the view model as local field 0 so that its change events reach onVmChanged.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            case 1:
                return onVisibilityChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reached for the ObservableField registered as local field 1. Field id 0 sets bit 2, which
     * falls inside mask 7 but not mask 5, so only the visibility is reapplied.
     */
    private boolean onVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        String source;
        MyPromotionView.PromotionListener promotionListener;
        FlowOperationListener listener;
        PublishSubject<Pair<Boolean, PromotionArguments>> FetchPromotions;
        long scrollDuration;
        long dirtyFlags;
        ObservableField<Boolean> PromotionVisibility;
        Boolean Visibility = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatListBannerVM Vm = this.mVm;
        // Mask 7 covers any change. For a visibility-only change dirtyFlags is 2: 2 & 5 is 0, so
        // the promotion values stay null and are not pushed, while 2 & 7 is nonzero, so the
        // visibility is read again.
        if ((7 & dirtyFlags) != 0) {
            if ((dirtyFlags & 5) == 0 || Vm == null) {
                scrollDuration = 0;
                source = null;
                promotionListener = null;
                listener = null;
                FetchPromotions = null;
            } else {
                scrollDuration = Vm.getScrollDuration();
                promotionListener = Vm.getPromotionListener();
                listener = Vm.getListener();
                source = Vm.getSource();
                FetchPromotions = Vm.getFetchPromotions();
            }
            // The visibility field is fetched even when only bit 2 is set, because registering it
            // again below keeps local field 1 tied to the current view model's field.
            if (Vm != null) {
                PromotionVisibility = Vm.getPromotionVisibility();
            } else {
                PromotionVisibility = null;
            }
            // When the field is null, nothing is observed at index 1, and Visibility stays null
            // for the visibility adapter.
            updateRegistration(1, PromotionVisibility);
            if (PromotionVisibility != null) {
                Visibility = PromotionVisibility.get();
            }
        } else {
            scrollDuration = 0;
            source = null;
            promotionListener = null;
            listener = null;
            FetchPromotions = null;
        }
        if ((7 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibility(this.promotionView, Visibility);
        }
        if ((5 & dirtyFlags) != 0) {
            PromotionBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            PromotionBindingAdapters.setFetchPromotions(this.promotionView, FetchPromotions);
            PromotionBindingAdapters.setSource(this.promotionView, source);
            // The scroll duration travels with the listener. When bit 1 or bit 4 is set but the
            // view model is null, every value passed here is null or 0.
            PromotionBindingAdapters.setListener(this.promotionView, listener, scrollDuration);
        }
        if ((dirtyFlags & 4) != 0) {
            // Always true: animation is turned on once per full invalidation and does not depend
            // on any view model value.
            PromotionBindingAdapters.setAnimationEnabled(this.promotionView, true);
        }
    }
}
