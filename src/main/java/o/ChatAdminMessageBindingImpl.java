/*
 * Binds a chat admin message row to its ChatMessageVM. The message's admin template fills the
 * title, subtitle, icon, call-to-action and background. Its reactions view model goes to an
 * included reactions binding, and its highlight flag drives a color animation on the root. Four
 * observed objects are tracked through registrations whose field changes set bits in `scrolled`;
 * executeBindings reads and clears those bits under the lock and reapplies only the views whose
 * bits are set. The included binding is invalidated, rebound and given the lifecycle owner
 * together with this one.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatAdminMessageBindingImpl extends ChatAdminMessageBindingBase {
    /**
     * Seven bound slots are mapped from the layout; slot 6 holds the included reactions layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    /**
     * No views are looked up by id, so every bound view comes from the tagged slots mapped in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final common.ChatReactionsBinding requestTag;
    /**
     * Bit set of pending rebinds: 1 reactions changed, 2 admin template changed, 4 message
     * replaced or changed, 8 highlight flag changed, 16 full invalidation. It is -1 only until the
     * constructor's invalidateAll sets it to 16.
     */
    private long scrolled;

    static {
        // Registers the included reactions layout inside the view at slot 0, bound into slot 6 of
        // the mapped array.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{6}, new int[]{2131558779});
    }

    public ChatAdminMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private ChatAdminMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Declares four observed registrations and hands slots 5, 1, 4 and 3 to the base as the
        // CTA, icon, subtitle and title views.
        super(dataBindingComponent, view, 4, (D11TextView) objArr[5], (ImageView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3]);
        this.scrolled = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.requestTag = (common.ChatReactionsBinding) objArr[6];
        // Marks the reactions binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.requestTag);
        this.mboundView2 = (LinearLayout) objArr[2];
        this.mboundView2.setTag(null);
        this.ctaView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Starts with the full-invalidation bit so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onFieldChange0(i2);
        }
        if (i != 1) {
            return i != 2 ? i != 3 ? false : onFieldChange3(i2) : onFieldChange2(i2);
        }
        return onFieldChange1(i2);
    }

    private boolean onFieldChange0(int i) {
        // Only field id 0 is treated as a change; other ids return false and schedule nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns only the reactions step (mask 21).
            this.scrolled |= 1;
        }
        return true;
    }

    private boolean onFieldChange1(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reruns only the admin-template step (mask 22).
            this.scrolled |= 2;
        }
        return true;
    }

    private boolean onFieldChange2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reruns every message-derived step, since each of the masks 21, 22, 20 and 28
            // includes it.
            this.scrolled |= 4;
        }
        return true;
    }

    private boolean onFieldChange3(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 reruns only the highlight step (mask 28).
            this.scrolled |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        // Taking and clearing the bits under the lock means a change arriving during the rebind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.scrolled;
            this.scrolled = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        IMessageViewTouchListener viewLongPressListener = null;
        ChatReactionsVM reactions = null;
        Drawable background = null;
        Function0<Unit> onCtaClicked = null;
        CharSequence cta = null;
        Drawable infoIconBackground = null;
        String iconUrl = null;
        String subtitle = null;
        String title = null;
        float subtitleTopMargin = 0.0f;
        float titleTopMargin = 0.0f;
        int highlightDrawable = 0;
        boolean shouldShowCta = false;
        boolean shouldShowIcon = false;
        boolean shouldShowTitle = false;
        boolean shouldShowSubtitle = false;
        boolean highlighted = false;
        // 31 covers all five bits, and each inner mask pairs a step's own bit with 4 and 16. For
        // example, a highlight toggle sets only 8, so 8 & 21 and 8 & 22 are zero and just the
        // highlight step runs.
        if ((31 & j) != 0) {
            if ((j & 21) != 0) {
                reactions = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                // Re-registering on each pass moves observation to the current reactions object,
                // or drops it when the message or its reactions are null.
                updateRegistration(0, reactions);
            }
            if ((j & 22) != 0) {
                AdminMessageTemplateVM adminMessageTemplate = chatMessageVM != null ? chatMessageVM.getAdminMessageTemplate() : null;
                updateRegistration(1, adminMessageTemplate);
                // With no template every field keeps its null, zero or false default, so the views
                // below are cleared and hidden rather than left with old content.
                if (adminMessageTemplate != null) {
                    background = adminMessageTemplate.getBackground();
                    onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                    cta = adminMessageTemplate.getCta();
                    infoIconBackground = adminMessageTemplate.getInfoIconBackground();
                    shouldShowCta = adminMessageTemplate.getShouldShowCta();
                    shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                    shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                    shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                    subtitle = adminMessageTemplate.getSubtitle();
                    iconUrl = adminMessageTemplate.getIconUrl();
                    title = adminMessageTemplate.getTitle();
                    subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                    titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                }
            }
            if ((j & 20) != 0 && chatMessageVM != null) {
                viewLongPressListener = chatMessageVM.getViewLongPressListener();
            }
            if ((j & 28) != 0) {
                ObservableBoolean isMessageHighlight = chatMessageVM != null ? chatMessageVM.isMessageHighlight() : null;
                // Without a message the drawable stays 0 and the flag false.
                highlightDrawable = chatMessageVM != null ? chatMessageVM.getHightlightDrawble() : 0;
                updateRegistration(3, isMessageHighlight);
                highlighted = isMessageHighlight != null ? isMessageHighlight.get() : false;
            }
        }
        if ((20 & j) != 0) {
            BindingAdaptersKt.setChatMessageTouchListener(this.mboundView0, viewLongPressListener);
        }
        if ((j & 28) != 0) {
            // Animates the root between two color resources according to the highlight flag,
            // passing the message's highlight drawable.
            BindingAdaptersKt.setColorAnimation(this.mboundView0, getColorFromResource(this.mboundView0, 2131099686), getColorFromResource(this.mboundView0, 2131100830), 0L, false, null, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((21 & j) != 0) {
            // Hands the reactions model to the included binding, which schedules its own rebind.
            this.requestTag.setViewModel(reactions);
        }
        if ((22 & j) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, background);
            BindingAdaptersKt.setOnClick(this.ctaView, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaView, cta);
            BindingAdaptersKt.setVisibilityBinding(this.ctaView, Boolean.valueOf(shouldShowCta));
            ViewBindingAdapter.setBackground(this.iconView, infoIconBackground);
            BindingAdaptersKt.setVisibilityBinding(this.iconView, Boolean.valueOf(shouldShowIcon));
            // Loads the icon with no placeholder or extra options; a null URL is passed straight
            // to the loader.
            ImageLoader.loadImageWithTags(this.iconView, iconUrl, null, null, false, null, null, null);
            // The template's top margins are applied as top padding.
            ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindingAdaptersKt.setVisibilityBinding(this.subtitleView, Boolean.valueOf(shouldShowSubtitle));
            ViewBindingAdapter.setPaddingTop(this.titleView, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingAdaptersKt.setVisibilityBinding(this.titleView, Boolean.valueOf(shouldShowTitle));
        }
        // Runs the included binding's pending work on every pass, even when only this row's bits
        // changed.
        executeBindingsOn(this.requestTag);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 16 alone is enough because every step mask includes it.
            this.scrolled = 16;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        this.requestTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any bit is set here or in the included binding.
            if (this.scrolled != 0) {
                return true;
            }
        }
        if (this.requestTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 1 is the only one accepted; others return false.
        if (1 != i) {
            return false;
        }
        setMessage((ChatMessageVM) obj);
        return true;
    }

    public void setMessage(ChatMessageVM chatMessageVM) {
        // Observes the new message under registration 2 before storing it, so later changes to it
        // set bit 4.
        updateRegistration(2, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            this.scrolled |= 4;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's lifecycle-aware observation in step
        // with this row.
        this.requestTag.setLifecycleOwner(lifecycleOwner);
    }
}
