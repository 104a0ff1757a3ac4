/*
 * Binds a chat message view model to an admin message row. The row shows a title, subtitle, icon
 * and call-to-action taken from the admin template, runs a highlight colour animation on the row,
 * and holds two included layouts: a reactions strip and a dynamic contest card. Setting the view
 * model, or a change in any observed object, sets bits in a shared dirty mask under the instance
 * lock and requests a rebind. executeBindings then takes and clears that mask, reads only the
 * view-model parts whose bits are set, and pushes them to the views and includes. It finishes by
 * running the included bindings' own pending work.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ChatAdminMessageBinding extends ChatAdminMessageBindingBase
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView1;
    private final ChatDynamicContestCardBinding mboundView11;
    // Dirty bits: 1 = reactions, 2 = admin template, 4 = view model, 8 = message highlight, 16 = full rebind.
    private long mDirtyFlags;
    private final common.ChatReactionsBinding mboundView2;
    
    static {
        // Eight binding slots: views at indices 0 to 5, plus the two included bindings, which the
        // include table places at 7 (inside view 0) and 6 (inside view 5).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        ChatAdminMessageBinding.sIncludes.setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 7 }, new int[] { 2131558779 });
        ChatAdminMessageBinding.sIncludes.setIncludes(5, new String[] { "layout_chat_dynamic_contest_card" }, new int[] { 6 }, new int[] { 2131558770 });
        // No views are looked up by id alone, so every bound view comes from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    
    public ChatAdminMessageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, ChatAdminMessageBinding.sIncludes, ChatAdminMessageBinding.sViewsWithIds));
    }
    
    private ChatAdminMessageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 is the number of observable slots this binding registers: reactions, admin
        // template, view model and highlight flag, matching updateRegistration ids 0 to 3.
        super(dataBindingComponent, view, 4, (D11TextView)array[4], (ImageView)array[1], (D11TextView)array[3], (D11TextView)array[2]);
        // All bits are set until invalidateAll below narrows the mask to the full-rebind bit, so
        // the first executeBindings recomputes every section either way.
        this.mDirtyFlags = -1L;
        (this.mboundView1 = (LinearLayout)array[0]).setTag(null);
        this.mboundView2 = (common.ChatReactionsBinding)array[7];
        // Marks the include as owned by this binding, so its rebind requests are routed through
        // this root.
        this.setContainedBinding(this.mboundView2);
        ((LinearLayout)array[5]).setTag(null);
        this.mboundView11 = (ChatDynamicContestCardBinding)array[6];
        this.setContainedBinding(this.mboundView11);
        this.ctaView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Sets only the full-rebind bit, which every section mask in executeBindings contains, so the
     * next pass recomputes all views. The includes are invalidated too because they track their
     * own dirty state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.mboundView11.invalidateAll();
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Returns true if this binding or either include still has work. The own-mask check is locked
     * because setters and observer callbacks update the mask under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Variable id 1 is the view model. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (1 == n) {
            this.setViewModel((ChatMessageVM)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Moves the slot 2 observer from the previous view model to the new one, then sets bit 4.
     * Every section mask contains bit 4, so reactions, template, listeners and highlight are all
     * re-read on the next pass.
     */
    public void setViewModel(final ChatMessageVM chatMessageVM) {
        this.updateRegistration(2, chatMessageVM);
        super.chatMessageVM = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * n is the registration slot given to updateRegistration and n2 is the changed property id.
     * Returns true only when the change marked something dirty.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onMessageHighlightChanged(n2);
            }
            case 2: {
                return this.onChatMessageChanged(n2);
            }
            case 1: {
                return this.onAdminMessageTemplateChanged(n2);
            }
            case 0: {
                return this.onReactionsChanged(n2);
            }
        }
    }
    
    /**
     * Only property id 0, which data binding uses for a whole-object change, dirties the reactions
     * bit. Changes to specific properties are ignored and return false, and the three handlers
     * below follow the same rule.
     */
    private boolean onReactionsChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onAdminMessageTemplateChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onChatMessageChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }
    
    private boolean onMessageHighlightChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }
    
    /**
     * Pushes view-model values to views in sections. Each section is chosen by ANDing the snapshot
     * with a mask of the bits that can change its inputs.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM chatMessageVM = super.chatMessageVM;
        ChatReactionsVM reactions = null;
        CharSequence cta = null;
        String subtitle = null;
        IMessageViewTouchListener viewLongPressListener = null;
        Function1<Boolean, Unit> viewAttachedCallbackFun = null;
        Animator.AnimatorListener animatorListener = null;
        String iconUrl = null;
        String title = null;
        Function0<Unit> onCtaClicked = null;
        DynamicChatContestCardVM chatDynamicContestCard = null;
        boolean shouldShowIcon = false;
        boolean shouldShowSubtitle = false;
        int hightlightDrawble = 0;
        boolean shouldShowCta = false;
        boolean get = false;
        boolean shouldShowTitle = false;
        float subtitleTopMargin = 0.0f;
        float titleTopMargin = 0.0f;
        // 0x1F covers every bit; with a zero mask nothing is read from the view model.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x15 is the full, view-model or reactions bit.
            if ((0x15L & mDirtyFlags) != 0x0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }
                // Moves the slot 0 observer to the current reactions object. When the view model
                // is null this passes null, which just drops the old observer.
                this.updateRegistration(0, reactions);
            }
            if ((0x16L & mDirtyFlags) != 0x0L) {
                AdminMessageTemplateVM adminMessageTemplate = null;
                if (chatMessageVM != null) {
                    adminMessageTemplate = chatMessageVM.getAdminMessageTemplate();
                }
                this.updateRegistration(1, adminMessageTemplate);
                // With no template, texts stay null, visibility flags false and paddings 0, so all
                // four template views are hidden and cleared.
                if (adminMessageTemplate != null) {
                    subtitle = adminMessageTemplate.getSubtitle();
                    shouldShowCta = adminMessageTemplate.getShouldShowCta();
                    subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                    iconUrl = adminMessageTemplate.getIconUrl();
                    title = adminMessageTemplate.getTitle();
                    shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                    shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                    shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                    titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                    onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                    cta = adminMessageTemplate.getCta();
                }
            }
            // 0x14 is the full or view-model bit only. These listeners and the contest card are
            // not observed, so only a new view model refreshes them.
            if ((0x14L & mDirtyFlags) != 0x0L && chatMessageVM != null) {
                viewLongPressListener = chatMessageVM.getViewLongPressListener();
                viewAttachedCallbackFun = chatMessageVM.getViewAttachedCallbackFun();
                chatDynamicContestCard = chatMessageVM.getChatDynamicContestCard();
            }
            // 0x1C adds the highlight bit. Example: toggling the highlight flag sets only bit 8,
            // so 8 & 0x15, 8 & 0x16 and 8 & 0x14 are all 0, and only this section and the colour
            // animation below run.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                }
                this.updateRegistration(3, messageHighlight);
                if (messageHighlight != null) {
                    // Stays false when the view model or its highlight flag is null, so false is
                    // passed as the highlight state.
                    get = messageHighlight.get();
                }
            }
        }
        if ((0x14L & mDirtyFlags) != 0x0L) {
            BindingAdaptersKt.setChatMessageTouchListener(this.mboundView1, viewLongPressListener);
            BindingAdaptersKt.setOnAttachListener(this.mboundView1, viewAttachedCallbackFun, null);
            this.mboundView11.setContestCard(chatDynamicContestCard);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            // Both colours are resolved against the row view on each pass; the listener, highlight
            // state and drawable come from the view model.
            BindingAdaptersKt.setColorAnimation(this.mboundView1, this.getColorFromResource(this.mboundView1, 2131099686), this.getColorFromResource(this.mboundView1, 2131100830), 0L, false, animatorListener, get, hightlightDrawble);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            // Hands the reactions model to the included reactions binding, which records it as its
            // own pending change.
            this.mboundView2.setViewModel(reactions);
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            BindingAdaptersKt.setOnClick(this.ctaView, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaView, cta);
            BindingAdaptersKt.setVisibilityBinding(this.ctaView, shouldShowCta);
            BindingAdaptersKt.setVisibilityBinding(this.iconView, shouldShowIcon);
            // Loads the icon even when shouldShowIcon is false; only visibility hides it.
            ImageLoader.loadImageWithTags(this.iconView, iconUrl, null, null, false, null, null, null);
            // The template's top margin values are applied as top padding on the text views.
            ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindingAdaptersKt.setVisibilityBinding(this.subtitleView, shouldShowSubtitle);
            ViewBindingAdapter.setPaddingTop(this.titleView, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingAdaptersKt.setVisibilityBinding(this.titleView, shouldShowTitle);
        }
        // Runs the includes last, so the models just handed to them in this pass are bound now
        // instead of waiting for their own scheduled rebind.
        this.executeBindingsOn(this.mboundView11);
        this.executeBindingsOn(this.mboundView2);
    }
}
