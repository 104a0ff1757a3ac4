/*
 * Binds the one-to-one chat screen to a OneToOneChatVM and to four included layouts: toolbar
 * header, chat window, input bar and no-input bar. setViewModel stores the view model and sets
 * dirty bit 24; invalidateAll sets bit 25 and invalidates every child. executeBindings snapshots
 * and clears the dirty mask, registers the observables it reads from the view model, its
 * H2hBannerVm and its BaseChatWindowVM in local slots, and writes only the views whose mask bits
 * are set. Later changes in those observables come back through onFieldChange, set the matching
 * bit and request the next pass. Child bindings run last.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class OneToOneChatBindingImpl extends OneToOneChatBinding {
    /**
     * Sized for 28 slots; the static block puts the four included bindings in slots 21 to 24 and
     * maps three views by id into 25 to 27.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    private static final SparseIntArray viewIds;
    /**
     * Included toolbar header binding from slot 21; its view model is reset only when bit 24 or 25
     * is dirty.
     */
    private final ChatToolbarBinding chatToolbarHeader;
    private final D11TextView mboundView10;
    private final D11TextView mboundView12;
    private final D11TextView mboundView13;
    private final LinearLayout mboundView16;
    private final ImageView mboundView2;
    private final FrameLayout mboundView3;
    private final ImageView mboundView4;
    /**
     * Below bit 24, bit n is normally set by the change handler for local slot n (local 14 also
     * sets 7, 8 or 18). Bit 24 is setViewModel and bit 25 invalidateAll; executeBindings adds bits
     * 26 to 33 only to its local copy.
     */
    private long mDirtyFlags;
    /**
     * Included no-input-bar binding from slot 24; it gets the same input bar view model as
     * inputBarBinding and is made visible only when the input bar flag is true and chat is
     * disabled.
     */
    private final LayoutChatNoInputBarBinding noInputBarBinding;

    /**
     * Local 19 holds getShouldShowBottomCTA(); id 0 sets bit 19 (524288), which mask 50855936 uses
     * to rebind mboundView16.
     */
    private boolean onChangeField19(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 21 holds the opponent team name field; id 0 sets bit 21 (2097152), so mask 52445184
     * refreshes nameText.
     */
    private boolean onChangeField21(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 16 holds getShouldShowChatInputbar(); id 0 sets bit 16 (65536), which drives both bar
     * visibilities and the disabled lookup.
     */
    private boolean onChangeField16(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 14 is the H2hBannerVm itself. Id 0 sets bit 14, re-reading every banner value, while
     * property ids 2, 61 and 69 set bits 7, 8 and 18, the same bits as the background, opponent
     * score colour and self score colour fields, so only those views are rewritten. Any other id
     * returns false.
     */
    private boolean onChangeField14(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        if (i != 2) {
            if (i != 61) {
                if (i != 69) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return true;
            }
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local 13 holds the self score field; id 0 sets bit 13 (8192), re-formatting selfScoreText
     * through mask 50356224.
     */
    private boolean onChangeField13(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField12(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 10 holds the acceptance view model field; id 0 sets bit 10 (1024), rebinding the
     * reject, block and accept views and actionText.
     */
    private boolean onChangeField10(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 9 holds the isOpponentWinning field; id 0 sets bit 9 (512), which mask 50348544 uses
     * to rebind mboundView2.
     */
    private boolean onChangeDescription(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 8 holds the opponent score font colour field; id 0 sets bit 8 (256), recolouring
     * opponentScoreText.
     */
    private boolean onChangeField8(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 7 holds the banner background field; id 0 sets bit 7 (128), which mask 50348160 passes
     * on to bottomLayout.
     */
    private boolean onChangeOpponentScore(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 6 holds getShouldShowReaction(); id 0 sets bit 6 (64), rerunning both reaction overlay
     * updates whose masks include bit 6.
     */
    private boolean onChangeH2hBanner(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 5 holds isSelfWinning; id 0 sets bit 5 (32), rebinding mboundView4.
     */
    private boolean onChangeField5(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 4 holds the H2H banner flag; id 0 sets bit 4 (16), rebinding inputLayout and the
     * overlay's vertical offset.
     */
    private boolean onChangeField4(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 3 holds the self team name field; id 0 sets bit 3 (8), refreshing selfTeamNameText.
     */
    private boolean onChangeField3(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 23 holds the BaseChatWindowVM; id 0 sets bit 23 (8388608), which reassigns the chat
     * window view model, overlay listener, reactions and reaction view.
     */
    private boolean onChangeField23(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 20 holds the chat input bar view model; id 0 sets bit 20 (1048576), handing the value
     * to both input bar bindings.
     */
    private boolean onChangeField20(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 17 holds the bottom loader flag; id 0 sets bit 17 (131072), rebinding mboundView3.
     */
    private boolean onChangeField17(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 15 holds the bottom acceptance flag; id 0 sets bit 15 (32768), rebinding
     * messageListLayout.
     */
    private boolean onChangeField15(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 11 holds the reactions list; id 0 sets bit 11 (2048), so setAvailableReaction receives
     * the list again.
     */
    private boolean onChangeField11(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 2 holds the bottom CTA field; id 0 sets bit 2 (4), refreshing the whole bottom CTA
     * strip.
     */
    private boolean onChangeField2(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 22 holds the long-press option field; id 0 sets bit 22 (4194304), which reruns only
     * showReactionView.
     */
    private boolean onChangeField22(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 18 holds the self score font colour field; id 0 sets bit 18 (262144), recolouring
     * selfScoreText.
     */
    private boolean onChangeField18(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local 0 holds the opponent score field; id 0 sets bit 0 (1), refreshing opponentScoreText.
     */
    private boolean onChangeField0(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 25 alone; every mask tested on the dirty state includes
            // bits 24 and 25, so the next pass rewrites all views.
            this.mDirtyFlags = 33554432;
        }
        this.chatToolbarHeader.invalidateAll();
        this.chatWindowBinding.invalidateAll();
        this.inputBarBinding.invalidateAll();
        this.noInputBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            // Own pending bits answer first; otherwise any pending included binding makes the
            // whole screen pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.chatToolbarHeader.hasPendingBindings() || this.chatWindowBinding.hasPendingBindings() || this.inputBarBinding.hasPendingBindings() || this.noInputBarBinding.hasPendingBindings()) {
            z = true;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches on the local slot the observable was registered under in executeBindings;
        // slots outside 0 to 23 return false and cause no rebind.
        switch (i) {
            case 0:
                return onChangeField0(i2);
            case 1:
                return onChangeField1(i2);
            case 2:
                return onChangeField2(i2);
            case 3:
                return onChangeField3(i2);
            case 4:
                return onChangeField4(i2);
            case 5:
                return onChangeField5(i2);
            case 6:
                return onChangeH2hBanner(i2);
            case 7:
                return onChangeOpponentScore(i2);
            case 8:
                return onChangeField8(i2);
            case 9:
                return onChangeDescription(i2);
            case 10:
                return onChangeField10(i2);
            case 11:
                return onChangeField11(i2);
            case 12:
                return onChangeField12(i2);
            case 13:
                return onChangeField13(i2);
            case 14:
                return onChangeField14(i2);
            case 15:
                return onChangeField15(i2);
            case 16:
                return onChangeField16(i2);
            case 17:
                return onChangeField17(i2);
            case 18:
                return onChangeField18(i2);
            case 19:
                return onChangeField19(i2);
            case 20:
                return onChangeField20(i2);
            case 21:
                return onChangeField21(i2);
            case 22:
                return onChangeField22(i2);
            case 23:
                return onChangeField23(i2);
            default:
                return false;
        }
    }

    public OneToOneChatBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 28, includedLayouts, viewIds));
    }

    private OneToOneChatBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Declares 24 local observable slots, matching the switch in onFieldChange, and hands
        // fifteen of the mapped slots to the parent's view fields.
        super(dataBindingComponent, view, 24, (LinearLayout) objArr[1], (FrameLayout) objArr[10], (LayoutChatWindowBinding) objArr[22], (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[3], (LayoutChatInputBarBinding) objArr[23], (LinearLayout) objArr[11], (ChatReactionOverlayView) objArr[20], (D11TextView) objArr[7], (D11TextView) objArr[4], (D11TextView) objArr[8], (D11TextView) objArr[5], (D11TextView) objArr[12], (D11TextView) objArr[18], (D11TextView) objArr[17]);
        // All bits set until invalidateAll at the end narrows them to bit 25.
        this.mDirtyFlags = -1;
        // Clears the tags that identified these views to mapBindings.
        this.chatRoot.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.chatWindowBinding);
        this.inputLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.inputBarBinding);
        this.messageListLayout.setTag(null);
        this.reactionOverlayView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ChatToolbarBinding toolbarHeaderBinding = (ChatToolbarBinding) objArr[21];
        this.chatToolbarHeader = toolbarHeaderBinding;
        setContainedBinding(toolbarHeaderBinding);
        LayoutChatNoInputBarBinding layoutChatNoInputBarBinding = (LayoutChatNoInputBarBinding) objArr[24];
        this.noInputBarBinding = layoutChatNoInputBarBinding;
        setContainedBinding(layoutChatNoInputBarBinding);
        D11TextView textView = (D11TextView) objArr[13];
        this.mboundView10 = textView;
        textView.setTag(null);
        D11TextView textView2 = (D11TextView) objArr[14];
        this.mboundView12 = textView2;
        textView2.setTag(null);
        D11TextView textView3 = (D11TextView) objArr[15];
        this.mboundView13 = textView3;
        textView3.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[16];
        this.mboundView16 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[19];
        this.mboundView3 = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[6];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[9];
        this.mboundView4 = imageView2;
        imageView2.setTag(null);
        this.nameText.setTag(null);
        this.opponentScoreText.setTag(null);
        this.selfTeamNameText.setTag(null);
        this.selfScoreText.setTag(null);
        this.actionText.setTag(null);
        this.ctaButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // Schedules the first full bind through bit 25.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 60 is handled; other ids return false.
        if (60 != i) {
            return false;
        }
        setViewModel((OneToOneChatVM) obj);
        return true;
    }

    public void setViewModel(OneToOneChatVM oneToOneChatVM) {
        // The view model is stored but not registered as an observable, so its plain getters, such
        // as getChatToolbarVM, are re-read only through bits 24 and 25, i.e. setViewModel or
        // invalidateAll.
        this.oneToOneChat = oneToOneChatVM;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four included bindings so they observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.chatToolbarHeader.setLifecycleOwner(lifecycleOwner);
        this.chatWindowBinding.setLifecycleOwner(lifecycleOwner);
        this.inputBarBinding.setLifecycleOwner(lifecycleOwner);
        this.noInputBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by callbacks during this pass stay for
            // the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OneToOneChatVM oneToOneChatVM = this.oneToOneChat;
        ObservableArrayList<ChatReaction> reactions = null;
        ChatToolbarVM chatToolbarVM = null;
        IChatReactionOverlayListener reactionOverlayListener = null;
        BaseChatWindowVM baseChatWindowVM = null;
        Function0<Unit> onH2HClicked = null;
        Boolean showH2HBanner = null;
        ReactionViewPositionData longPressData = null;
        ChatWindowInputBarVM chatInputbarVM = null;
        Function0<Unit> onBlocked = null;
        Function0<Unit> onAccept = null;
        Function0<Unit> onReject = null;
        String description = null;
        String ctaText = null;
        Function0<Unit> onCTAClicked = null;
        String bottomMessage = null;
        Boolean opponentWinning = null;
        Boolean selfWinning = null;
        String opponentTeamName = null;
        String opponentScore = null;
        String selfTeamName = null;
        String selfScore = null;
        boolean showChatInputbar = false;
        boolean showReaction = false;
        int bannerBackground = 0;
        int selfScoreColor = 0;
        int opponentScoreColor = 0;
        int bottomBackgroundColor = 0;
        boolean showBottomAcceptance = false;
        boolean showBottomCTA = false;
        boolean showBottomStateLoader = false;
        boolean shouldShowCTA = false;
        int messageTextColor = 0;
        int ctaColor = 0;
        // 67104765 is every bit from 0 to 25 except 1 and 12; with none of them set, all values
        // keep their defaults and no view write below fires.
        if ((j & 67104765) != 0) {
            // 50331652 is bits 24 and 25 plus bit 2, the bottom CTA field's slot.
            if ((j & 50331652) != 0) {
                ObservableField bottomCTA = oneToOneChatVM != null ? oneToOneChatVM.getBottomCTA() : null;
                updateRegistration(2, bottomCTA);
                // With no bottomInfo every bottom value keeps its default: null texts and click
                // handler, colours 0 and shouldShowCTA false.
                OneToOneChatBottomInfo bottomInfo = bottomCTA != null ? (OneToOneChatBottomInfo) bottomCTA.get() : null;
                Integer ctaColorValue = null;
                if (bottomInfo != null) {
                    bottomMessage = bottomInfo.getMessageText();
                    ctaText = bottomInfo.getCtaText();
                    messageTextColor = bottomInfo.getMessageTextColor();
                    bottomBackgroundColor = bottomInfo.getBackgroundColor();
                    onCTAClicked = bottomInfo.getOnCTAClicked();
                    ctaColorValue = bottomInfo.getCtaColor();
                    shouldShowCTA = bottomInfo.getShouldShowCTA();
                }
                // safeUnbox turns a null CTA colour into 0, so setTextColor always gets an int.
                ctaColor = ViewDataBinding.safeUnbox(ctaColorValue);
            }
            if ((j & 50332672) != 0) {
                // Bits 10, 24 or 25 (mask 50332672) re-read the acceptance view model; without
                // one, its three callbacks and description stay null.
                ObservableField<OneToOneChatAcceptanceVM> acceptanceField = oneToOneChatVM != null ? oneToOneChatVM.getOneToOneChatAcceptanceVM() : null;
                updateRegistration(10, acceptanceField);
                OneToOneChatAcceptanceVM acceptanceVM = acceptanceField != null ? acceptanceField.get() : null;
                if (acceptanceVM != null) {
                    onAccept = acceptanceVM.getOnAccept();
                    onReject = acceptanceVM.getOnReject();
                    description = acceptanceVM.getDescription();
                    onBlocked = acceptanceVM.getOnBlocked();
                }
            }
            // Read only on bit 24 or 25 and never registered, so the toolbar view model changes
            // only through setViewModel or invalidateAll.
            chatToolbarVM = (j & 50331648) != 0 && oneToOneChatVM != null ? oneToOneChatVM.getChatToolbarVM() : null;
            // 52716473 is bits 24 and 25 plus every banner slot: 0, 3, 4, 5, 7, 8, 9, 13, 14, 18
            // and 21. Each inner block tests the 50348032 base (bits 14, 24, 25) plus its own slot
            // bit.
            if ((j & 52716473) != 0) {
                H2hBannerVm h2hBannerVm = oneToOneChatVM != null ? oneToOneChatVM.getH2hBannerVm() : null;
                // Registered as local 14 so banner property callbacks reach onChangeField14.
                updateRegistration(14, h2hBannerVm);
                if ((j & 50348033) != 0) {
                    ObservableField opponentScoreField = h2hBannerVm != null ? h2hBannerVm.getOpponentScore() : null;
                    updateRegistration(0, opponentScoreField);
                    Integer num = opponentScoreField != null ? (Integer) opponentScoreField.get() : null;
                    // Appending to an empty string turns the Integer into text, e.g. 7 gives "7".
                    opponentScore = new StringBuilder().append("").append(num).toString();
                }
                if ((j & 50348040) != 0) {
                    ObservableField<String> selfTeamNameField = h2hBannerVm != null ? h2hBannerVm.getSelfTeamName() : null;
                    updateRegistration(3, selfTeamNameField);
                    if (selfTeamNameField != null) {
                        selfTeamName = selfTeamNameField.get();
                    }
                }
                if ((j & 50348048) != 0) {
                    ObservableField shouldShowH2HBanner = h2hBannerVm != null ? h2hBannerVm.getShouldShowH2HBanner() : null;
                    updateRegistration(4, shouldShowH2HBanner);
                    if (shouldShowH2HBanner != null) {
                        showH2HBanner = (Boolean) shouldShowH2HBanner.get();
                    }
                }
                if ((j & 50348064) != 0) {
                    ObservableField isSelfWinning = h2hBannerVm != null ? h2hBannerVm.isSelfWinning() : null;
                    updateRegistration(5, isSelfWinning);
                    if (isSelfWinning != null) {
                        selfWinning = (Boolean) isSelfWinning.get();
                    }
                }
                if ((j & 50348160) != 0) {
                    ObservableField background = h2hBannerVm != null ? h2hBannerVm.getBackground() : null;
                    updateRegistration(7, background);
                    // safeUnbox maps a missing background to 0.
                    bannerBackground = ViewDataBinding.safeUnbox(background != null ? (Integer) background.get() : null);
                }
                if ((j & 50348288) != 0) {
                    ObservableField opponentScoreFontColor = h2hBannerVm != null ? h2hBannerVm.getOpponentScoreFontColor() : null;
                    updateRegistration(8, opponentScoreFontColor);
                    opponentScoreColor = ViewDataBinding.safeUnbox(opponentScoreFontColor != null ? (Integer) opponentScoreFontColor.get() : null);
                }
                if ((j & 50348544) != 0) {
                    ObservableField isOpponentWinning = h2hBannerVm != null ? h2hBannerVm.isOpponentWinning() : null;
                    updateRegistration(9, isOpponentWinning);
                    if (isOpponentWinning != null) {
                        opponentWinning = (Boolean) isOpponentWinning.get();
                    }
                }
                if ((j & 50356224) != 0) {
                    ObservableField selfScoreField = h2hBannerVm != null ? h2hBannerVm.getSelfScore() : null;
                    updateRegistration(13, selfScoreField);
                    Integer num = selfScoreField != null ? (Integer) selfScoreField.get() : null;
                    selfScore = new StringBuilder().append("").append(num).toString();
                }
                // Read on bit 14, 24 or 25 only and not held in an observable slot, so a new
                // handler is picked up when the banner reports id 0 or the view model is rebound.
                if ((j & 50348032) != 0 && h2hBannerVm != null) {
                    onH2HClicked = h2hBannerVm.getOnH2HClicked();
                }
                // 50610176 is the base plus bit 18, which both the colour field and banner
                // property 69 set.
                if ((j & 50610176) != 0) {
                    ObservableField selfScoreFontColor = h2hBannerVm != null ? h2hBannerVm.getSelfScoreFontColor() : null;
                    updateRegistration(18, selfScoreFontColor);
                    selfScoreColor = ViewDataBinding.safeUnbox(selfScoreFontColor != null ? (Integer) selfScoreFontColor.get() : null);
                }
                if ((j & 52445184) != 0) {
                    ObservableField<String> opponentTeamNameField = h2hBannerVm != null ? h2hBannerVm.getOpponentTeamName() : null;
                    updateRegistration(21, opponentTeamNameField);
                    if (opponentTeamNameField != null) {
                        opponentTeamName = opponentTeamNameField.get();
                    }
                }
            }
            if ((j & 50364416) != 0) {
                ObservableBoolean shouldShowBottomAcceptance = oneToOneChatVM != null ? oneToOneChatVM.getShouldShowBottomAcceptance() : null;
                updateRegistration(15, shouldShowBottomAcceptance);
                // A missing flag reads as false.
                showBottomAcceptance = shouldShowBottomAcceptance != null ? shouldShowBottomAcceptance.get() : false;
            }
            if ((j & 50397184) != 0) {
                ObservableBoolean shouldShowChatInputbar = oneToOneChatVM != null ? oneToOneChatVM.getShouldShowChatInputbar() : null;
                updateRegistration(16, shouldShowChatInputbar);
                showChatInputbar = shouldShowChatInputbar != null ? shouldShowChatInputbar.get() : false;
                if ((j & 50397184) != 0) {
                    // The local copy gets bits 29 and 31 when the input bar flag is true, bits 28
                    // and 30 when false; these decide below whether the disabled check runs.
                    j = showChatInputbar ? j | 536870912 | 2147483648L : j | 268435456 | 1073741824;
                }
            }
            if ((j & 50462720) != 0) {
                ObservableBoolean shouldShowBottomStateLoader = oneToOneChatVM != null ? oneToOneChatVM.getShouldShowBottomStateLoader() : null;
                updateRegistration(17, shouldShowBottomStateLoader);
                if (shouldShowBottomStateLoader != null) {
                    showBottomStateLoader = shouldShowBottomStateLoader.get();
                }
            }
            if ((j & 50855936) != 0) {
                ObservableBoolean shouldShowBottomCTA = oneToOneChatVM != null ? oneToOneChatVM.getShouldShowBottomCTA() : null;
                updateRegistration(19, shouldShowBottomCTA);
                if (shouldShowBottomCTA != null) {
                    showBottomCTA = shouldShowBottomCTA.get();
                }
            }
            // Registered as local 20; 51380224 is bits 20, 24 and 25.
            if ((j & 51380224) != 0) {
                chatInputbarVM = oneToOneChatVM != null ? oneToOneChatVM.getChatInputbarVM() : null;
                updateRegistration(20, chatInputbarVM);
            }
            // 62916672 covers bits 6, 11, 22 and 23 plus 24 and 25, so the chat window view model
            // is fetched whenever it or any of its registered observables changed.
            if ((j & 62916672) != 0) {
                baseChatWindowVM = oneToOneChatVM != null ? oneToOneChatVM.getBaseChatWindowVM() : null;
                updateRegistration(23, baseChatWindowVM);
                // 58720256 is bits 23 to 25: the listener is re-read only when the chat window
                // view model object itself may have changed.
                if ((j & 58720256) != 0 && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                }
                if ((j & 62914624) != 0) {
                    ObservableBoolean shouldShowReaction = baseChatWindowVM != null ? baseChatWindowVM.getShouldShowReaction() : null;
                    ObservableField<ReactionViewPositionData> longPressOption = baseChatWindowVM != null ? baseChatWindowVM.getLongPressOption() : null;
                    // Registering before reading keeps each slot on the field of the current chat
                    // window view model.
                    updateRegistration(6, shouldShowReaction);
                    updateRegistration(22, longPressOption);
                    showReaction = shouldShowReaction != null ? shouldShowReaction.get() : false;
                    longPressData = longPressOption != null ? longPressOption.get() : null;
                }
                if ((j & 58722304) != 0) {
                    reactions = baseChatWindowVM != null ? baseChatWindowVM.getReactions() : null;
                    updateRegistration(11, reactions);
                }
            }
        }
        boolean oneToOneChatDisabled = false;
        boolean showInputBar = false;
        // 2684354560 is bits 29 and 31, set only when the input bar flag was read as true, so
        // isOneToOneChatDisabled is queried only then; e.g. flag true and chat disabled gives
        // showInputBar false.
        if ((j & 2684354560L) != 0) {
            oneToOneChatDisabled = oneToOneChatVM != null ? oneToOneChatVM.isOneToOneChatDisabled() : false;
            if ((j & 536870912) != 0) {
                showInputBar = !oneToOneChatDisabled;
            }
        }
        int inputBarVisibility = 0;
        int noInputBarVisibility = 0;
        // A false flag hides both bars. A true flag shows exactly one bar: the no-input bar when
        // chat is disabled, the input bar otherwise.
        if ((j & 50397184) != 0) {
            if (!showChatInputbar) {
                showInputBar = false;
            }
            if (!showChatInputbar) {
                oneToOneChatDisabled = false;
            }
            if ((j & 50397184) != 0) {
                j = showInputBar ? j | 8589934592L : j | 4294967296L;
            }
            if ((j & 50397184) != 0) {
                j = oneToOneChatDisabled ? j | 134217728 : j | 67108864;
            }
            inputBarVisibility = showInputBar ? View.VISIBLE : View.GONE;
            noInputBarVisibility = oneToOneChatDisabled ? View.VISIBLE : View.GONE;
        }
        // Bits 23 to 25: the chat window binding and overlay listener follow the chat window view
        // model object, not its reaction flags.
        if ((j & 58720256) != 0) {
            this.chatWindowBinding.setBaseChatWindowVM(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlayView, reactionOverlayListener);
        }
        // Bit 4 or 24 or 25; Boolean.TRUE.equals treats a null banner flag as false for the
        // offset, while bindValue receives the null itself.
        if ((j & 50348048) != 0) {
            CommonBindingAdapters.bindValue(this.inputLayout, showH2HBanner);
            this.reactionOverlayView.setAddVerticalOffset(Boolean.TRUE.equals(showH2HBanner));
        }
        // Runs on bits 14, 24 or 25 only, so a change of the banner flag field alone does not
        // re-send the handler.
        if ((j & 50348032) != 0) {
            CommonBindingAdapters.bindValue(this.inputLayout, onH2HClicked);
        }
        if ((j & 50348160) != 0) {
            CommonBindingAdapters.bindValue(this.bottomLayout, bannerBackground);
        }
        // Both root visibilities are set together from the values computed above, so one bar or
        // neither is visible.
        if ((j & 50397184) != 0) {
            this.inputBarBinding.getRoot().setVisibility(inputBarVisibility);
            this.noInputBarBinding.getRoot().setVisibility(noInputBarVisibility);
        }
        // Both bars receive the same input bar view model, whichever one is visible.
        if ((j & 51380224) != 0) {
            this.inputBarBinding.setChatInputBarVM(chatInputbarVM);
            this.noInputBarBinding.setChatInputBarVM(chatInputbarVM);
        }
        if ((j & 50364416) != 0) {
            CommonBindingAdapters.bindValue(this.messageListLayout, Boolean.valueOf(showBottomAcceptance));
        }
        // Bit 11 or bits 23 to 25 refresh the available reactions; with no chat window view model,
        // null is passed.
        if ((j & 58722304) != 0) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, reactions);
        }
        // 58720320 adds bit 6 to bits 23 to 25; showReactionView below also runs on bit 22, so a
        // new long-press position reruns it without re-sending the flag to bindValue.
        if ((j & 58720320) != 0) {
            CommonBindingAdapters.bindValue(this.reactionOverlayView, Boolean.valueOf(showReaction));
        }
        if ((j & 62914624) != 0) {
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlayView, longPressData, showReaction);
        }
        if ((j & 50331648) != 0) {
            this.chatToolbarHeader.setViewModel(chatToolbarVM);
        }
        // Reject, block and accept views get their callbacks and actionText the description, all
        // null when no acceptance view model exists.
        if ((j & 50332672) != 0) {
            CommonBindingAdapters.bindValue(this.mboundView10, onReject);
            CommonBindingAdapters.bindValue(this.mboundView12, onBlocked);
            CommonBindingAdapters.bindValue(this.mboundView13, onAccept);
            TextViewBindingAdapter.setText(this.actionText, description);
        }
        if ((j & 50331652) != 0) {
            // The background colour, 0 when there is no bottom info, is wrapped into a drawable
            // for mboundView16.
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(bottomBackgroundColor));
            TextViewBindingAdapter.setText(this.ctaButton, ctaText);
            this.ctaButton.setTextColor(ctaColor);
            CommonBindingAdapters.bindValue(this.ctaButton, Boolean.valueOf(shouldShowCTA));
            CommonBindingAdapters.bindValue(this.ctaButton, onCTAClicked);
            TextViewBindingAdapter.setText(this.messageText, bottomMessage);
            this.messageText.setTextColor(messageTextColor);
        }
        if ((j & 50855936) != 0) {
            CommonBindingAdapters.bindValue(this.mboundView16, Boolean.valueOf(showBottomCTA));
        }
        if ((j & 50462720) != 0) {
            CommonBindingAdapters.bindValue(this.mboundView3, Boolean.valueOf(showBottomStateLoader));
        }
        if ((j & 50348544) != 0) {
            CommonBindingAdapters.bindValue(this.mboundView2, opponentWinning);
        }
        if ((j & 50348064) != 0) {
            CommonBindingAdapters.bindValue(this.mboundView4, selfWinning);
        }
        if ((j & 52445184) != 0) {
            TextViewBindingAdapter.setText(this.nameText, opponentTeamName);
        }
        // Colour and text of opponentScoreText are gated separately, by bits 8 and 0, so a colour
        // change does not reset the text.
        if ((j & 50348288) != 0) {
            this.opponentScoreText.setTextColor(opponentScoreColor);
        }
        if ((j & 50348033) != 0) {
            TextViewBindingAdapter.setText(this.opponentScoreText, opponentScore);
        }
        if ((j & 50348040) != 0) {
            TextViewBindingAdapter.setText(this.selfTeamNameText, selfTeamName);
        }
        if ((j & 50356224) != 0) {
            TextViewBindingAdapter.setText(this.selfScoreText, selfScore);
        }
        // As with the opponent score, colour (bit 18) and text (bit 13) of selfScoreText refresh
        // independently.
        if ((j & 50610176) != 0) {
            this.selfScoreText.setTextColor(selfScoreColor);
        }
        // Included bindings run after this binding's writes so values handed to them above, such
        // as the toolbar view model, apply in this pass.
        executeBindingsOn(this.chatToolbarHeader);
        executeBindingsOn(this.chatWindowBinding);
        executeBindingsOn(this.inputBarBinding);
        executeBindingsOn(this.noInputBarBinding);
    }

    static {
        // Each rule gives the hosting view index, the include tag, the slot for its binding and a
        // layout resource id; the root at index 0 hosts the chat window in slot 22.
        includedLayouts.setIncludes(0, new String[]{"layout_chat_window"}, new int[]{22}, new int[]{2131558784});
        // The view at index 1 hosts the toolbar header in slot 21.
        includedLayouts.setIncludes(1, new String[]{"layout_chat_toolbar_header"}, new int[]{21}, new int[]{2131558782});
        // The view at index 10 hosts both input bar layouts, in slots 23 and 24.
        includedLayouts.setIncludes(10, new String[]{"layout_chat_input_bar", "layout_chat_no_input_bar"}, new int[]{23, 24}, new int[]{2131558774, 2131558780});
        // These three views are found by resource id into slots 25 to 27 rather than by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_root, 25);
        viewIds.put(R.id.h2h_header, 26);
        viewIds.put(R.id.h2h_footer, 27);
    }


}
