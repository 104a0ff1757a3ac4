/*
 * Binds a GroupChatVM to the group chat screen: the chat window, leaderboard band, reaction
 * overlay, the input bar or its no-input replacement, an exit-and-block layout and several status
 * texts. Observables reached through the view model are registered under local ids 0 to 18, and
 * onFieldChange turns a change on one of them into the matching bit of mDirtyFlags, while
 * setViewModel and invalidateAll set bits 19 and 20. executeBindings takes and clears those bits,
 * re-reads only the values whose masks they hit, re-registers what it read, and pushes results
 * into views and included bindings before running each include's own pass. mDirtyFlags is only
 * touched while synchronized on this binding; the view work runs outside that lock.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

public class FragmentGroupChatBinding extends FragmentGroupChatBindingBase {
    /**
     * Sized for the 15 binding slots that mapBindings fills; the static block records which slots
     * hold included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray includedViewIds;
    // Bits 0-18 track the observed fields, bit 19 the view model, bit 20 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Included toolbar binding from slot 9; it receives the whole GroupChatVM whenever bit 19 or
     * 20 is set.
     */
    private final ToolbarGroupChatBinding toolbarGroupChat;
    /**
     * Included exit-and-block binding from slot 12, fed the ExitOrContinueGroupVM read through the
     * chat window view model.
     */
    private final LayoutChatExitAndBlockUserBinding mboundView11;
    /**
     * Included no-input-bar binding from slot 14; it is visible only when the user may send but
     * group sending is disabled.
     */
    private final LayoutChatNoInputBarBinding mboundView6;
    /**
     * Frame from slot 4, made visible when the user cannot send messages.
     */
    private final FrameLayout mboundView4;
    /**
     * Text from slot 7, visible when the membership value is false or null.
     */
    private final D11TextView nonMemberMessageText;

    static {
        // Slot 0, the root, hosts two includes: the leaderboard layout in slot 10 and the chat
        // window in slot 11. The last array gives each include's layout resource.
        includedLayouts.setIncludes(0, new String[]{"layout_group_leaderboard", "layout_chat_window"}, new int[]{10, 11},
                new int[]{2131558798, 2131558784});
        // Slots 1, 2 and 3 host the remaining includes: the toolbar goes to slot 9, the
        // exit-and-block layout to slot 12, and the input bar and no-input bar to slots 13 and 14.
        // These are the indices the constructor casts.
        includedLayouts.setIncludes(1, new String[]{"toolbar_group_chat"}, new int[]{9}, new int[]{2131559001});
        includedLayouts.setIncludes(2, new String[]{"layout_chat_exit_and_block_user"}, new int[]{12}, new int[]{2131558772});
        includedLayouts.setIncludes(3, new String[]{"layout_chat_input_bar", "layout_chat_no_input_bar"}, new int[]{13, 14},
                new int[]{2131558774, 2131558780});
        // No views are looked up by id, so every slot comes from tagged views and the include
        // table above.
        includedViewIds = null;
    }

    /**
     * Maps the 15 tagged views and includes under root into slots, then hands the array to the
     * private constructor.
     */
    public FragmentGroupChatBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 15, includedLayouts, includedViewIds));
    }

    private FragmentGroupChatBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 19 is the count of local observable ids, 0 to 18, that onFieldChange handles. Each cast
        // relies on the slot layout set up in the static block.
        super(component, root, 19, (LinearLayout) bindings[1], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (LayoutGroupLeaderboardBinding) bindings[10],
                (LayoutChatWindowBinding) bindings[11],
                (LayoutChatInputBarBinding) bindings[13], (ChatReactionOverlayView) bindings[8], (D11TextView) bindings[5],
                (D11TextView) bindings[6]);
        // Clears the tags that mapBindings used to locate these views.
        this.chatInputBarContainer.setTag(null);
        this.constraintRoot.setTag(null);
        this.exitButtonLayout.setTag(null);
        this.groupFrozenContainer.setTag(null);
        // setContainedBinding links each include to this binding as its parent, so a rebind it
        // requests is routed through this binding.
        setContainedBinding(this.groupLeaderboardLayout);
        setContainedBinding(this.chatWindowLayout);
        setContainedBinding(this.chatInputBarLayout);
        this.reactionOverlay.setTag(null);
        this.toolbarGroupChat = (ToolbarGroupChatBinding) bindings[9];
        setContainedBinding(this.toolbarGroupChat);
        this.mboundView11 = (LayoutChatExitAndBlockUserBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView6 = (LayoutChatNoInputBarBinding) bindings[14];
        setContainedBinding(this.mboundView6);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nonMemberMessageText = (D11TextView) bindings[7];
        this.nonMemberMessageText.setTag(null);
        this.vouchPlusUserMuteMessage.setTag(null);
        this.userMuteMessageText.setTag(null);
        // setRootTag ties root to this binding. invalidateAll then marks everything dirty, so the
        // first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 20 alone. Every mask executeBindings tests on the stored
            // flags includes that bit, so the next pass recomputes and applies every value.
            this.mDirtyFlags = 1048576L;
        }
        // Included bindings keep their own flags, so each one is invalidated too. requestRebind
        // then schedules the pass rather than running it here.
        this.toolbarGroupChat.invalidateAll();
        this.groupLeaderboardLayout.invalidateAll();
        this.chatWindowLayout.invalidateAll();
        this.mboundView11.invalidateAll();
        this.chatInputBarLayout.invalidateAll();
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding's own flags are set or any of the six includes still
        // has work pending. Only the own check takes the lock that guards mDirtyFlags.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarGroupChat.hasPendingBindings()) {
            return true;
        }
        if (this.groupLeaderboardLayout.hasPendingBindings()) {
            return true;
        }
        if (this.chatWindowLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.chatInputBarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 24, the view model, is accepted. Any other id returns false so the
        // caller knows it was not handled. A value that is not a GroupChatVM fails the cast.
        if (24 == variableId) {
            setViewModel((GroupChatVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(GroupChatVM vm) {
        // The field is written before the flag, so the next pass reads the new view model. Bit 19
        // is in every value mask, so all derived values are re-read. notifyPropertyChanged(24)
        // informs listeners of the variable, and requestRebind schedules executeBindings instead
        // of running it now.
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to each of the six included bindings as well as to this one.
        super.setLifecycleOwner(owner);
        this.toolbarGroupChat.setLifecycleOwner(owner);
        this.groupLeaderboardLayout.setLifecycleOwner(owner);
        this.chatWindowLayout.setLifecycleOwner(owner);
        this.mboundView11.setLifecycleOwner(owner);
        this.chatInputBarLayout.setLifecycleOwner(owner);
        this.mboundView6.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, and each case
        // sets the matching bit from 0 to 18. Ids outside that range return false and mark
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeExitOrContinueGroupVM(fieldId);
            case 1:
                return onChangeGroupLeaderboardLayout(fieldId);
            case 2:
                return onChangeLeaderboardEntryPointBandVisibility(fieldId);
            case 3:
                return onChangeChatInputBarLayout(fieldId);
            case 4:
                return onChangeCanUserSendMessage(fieldId);
            case 5:
                return onChangeMuteMessageText(fieldId);
            case 6:
                return onChangeIsUserMemberOfGroup(fieldId);
            case 7:
                return onChangeChatInputBarVM(fieldId);
            case 8:
                return onChangeShowUserMutedMessage(fieldId);
            case 9:
                return onChangeChatWindowLayout(fieldId);
            case 10:
                return onChangeReactions(fieldId);
            case 11:
                return onChangeChatInpurBarVM(fieldId);
            case 12:
                return onChangeLongPressOption(fieldId);
            case 13:
                return onChangeChatWindowVM(fieldId);
            case 14:
                return onChangeShouldShowReaction(fieldId);
            case 15:
                return onChangeShouldShowExitAndContinueBtn(fieldId);
            case 16:
                return onChangeBaseChatWindowVM(fieldId);
            case 17:
                return onChangeShowGroupFrozenMessage(fieldId);
            case 18:
                return onChangeChatWindowVMExitOrContinueGroupVM(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeExitOrContinueGroupVM(int fieldId) {
        // Like every handler below, only a fieldId of 0 sets the bit and returns true. A change
        // reported under any other property id is ignored and returns false. Bit 0 is for the
        // ExitOrContinueGroupVM object itself.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroupLeaderboardLayout(int fieldId) {
        // Bit 1, like bits 3 and 9, appears in no mask in executeBindings. A change on it alone
        // leads only to the included bindings' own passes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeaderboardEntryPointBandVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatInputBarLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanUserSendMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMuteMessageText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsUserMemberOfGroup(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatInputBarVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowUserMutedMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatWindowLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatInpurBarVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLongPressOption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatWindowVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowReaction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowExitAndContinueBtn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseChatWindowVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowGroupFrozenMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatWindowVMExitOrContinueGroupVM(int fieldId) {
        // Bit 18 covers the field that holds the ExitOrContinueGroupVM. When it changes,
        // executeBindings reads the new object and moves registration 0 onto it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // vm may be null. Every read through it below is guarded and falls back to null or false.
        GroupChatVM vm = this.viewModel;
        Boolean showGroupFrozenMessageValue = null;
        Boolean showExitAndContinueBtnValue;
        GroupLeaderboardVM groupLeaderboardVM;
        IChatReactionOverlayListener listener;
        BaseChatWindowVM baseChatWindowVM;
        Boolean leaderboardBandVisible;
        ChatWindowInputBarVM chatInpurBarVM;
        ObservableArrayList<ChatReaction> reactions;
        ChatWindowInputBarVM inputBarVM;
        CharSequence muteMessage;
        Boolean showUserMutedMessageValue;
        boolean showReaction;
        boolean canSendMessage;
        boolean cannotSendMessage;
        boolean notMemberOfGroup;
        ExitOrContinueGroupVM exitOrContinueVM;
        ReactionViewPositionData reactionPosition;
        // 0x1ffdf5 covers every bit from 0 to 20 except 1, 3 and 9. If none of those bits is set,
        // the else branch resets all values, and the apply steps skip them because their masks
        // miss too.
        if ((0x1ffdf5L & dirtyFlags) != 0L) {
            // Mask 0x180010 means canUserSendMessage changed (bit 4), the view model changed (bit
            // 19) or a full rebind is due (bit 20).
            long canSendDirty = dirtyFlags & 0x180010L;
            if (canSendDirty != 0L) {
                ObservableField canUserSendMessage;
                if (vm != null) {
                    canUserSendMessage = vm.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                // The registration moves id 4 to the current field, or drops it when the field is
                // null, so later changes come back through onFieldChange.
                updateRegistration(4, canUserSendMessage);
                // safeUnbox turns a null field or value into false, so a missing value counts as
                // "cannot send".
                canSendMessage = ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendDirty != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    // The branch taken is recorded in the local dirtyFlags as extra bits. When
                    // sending is allowed, bits 24 and 26 are added; otherwise bits 23 and 25. Bits
                    // 24 and 26 later decide whether isGroupMsgSendingDisabled is read at all.
                    if (canSendMessage) {
                        flagsWithBranch = dirtyFlags | 0x1000000L;
                        branchFlag = 67108864L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x800000L;
                        branchFlag = 33554432L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                cannotSendMessage = !canSendMessage;
            } else {
                canSendMessage = false;
                cannotSendMessage = false;
            }
            // Bit 2 is the leaderboard band. The leaderboard VM read here is also handed to the
            // leaderboard include when bit 19 or 20 is set.
            if ((dirtyFlags & 0x180004L) != 0L) {
                if (vm != null) {
                    groupLeaderboardVM = vm.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                updateRegistration(2, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardBandVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardBandVisible = null;
                }
            } else {
                leaderboardBandVisible = null;
                groupLeaderboardVM = null;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField muteMessageText;
                if (vm != null) {
                    muteMessageText = vm.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                updateRegistration(5, muteMessageText);
                if (muteMessageText != null) {
                    muteMessage = (CharSequence) muteMessageText.get();
                } else {
                    muteMessage = null;
                }
            } else {
                muteMessage = null;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                ObservableField userMemberOfGroup;
                if (vm != null) {
                    userMemberOfGroup = vm.isUserMemberOfGroup();
                } else {
                    userMemberOfGroup = null;
                }
                updateRegistration(6, userMemberOfGroup);
                // A null field or value unboxes to false, which makes notMemberOfGroup true. For
                // example, with vm null the non-member text is shown.
                notMemberOfGroup = !ViewDataBinding.safeUnbox(userMemberOfGroup != null
                        ? (Boolean) userMemberOfGroup.get() : null);
            } else {
                notMemberOfGroup = false;
            }
            // inputBarVM (bit 7) and chatInpurBarVM (bit 11) come from two different getters. The
            // first goes to the no-input-bar include, the second to the input bar include.
            if ((dirtyFlags & 0x180080L) != 0L) {
                if (vm != null) {
                    inputBarVM = vm.chatInputbarVM();
                } else {
                    inputBarVM = null;
                }
                updateRegistration(7, inputBarVM);
            } else {
                inputBarVM = null;
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                ObservableField showUserMutedMessage;
                if (vm != null) {
                    showUserMutedMessage = vm.getShowUserMutedMessage();
                } else {
                    showUserMutedMessage = null;
                }
                updateRegistration(8, showUserMutedMessage);
                if (showUserMutedMessage != null) {
                    showUserMutedMessageValue = (Boolean) showUserMutedMessage.get();
                } else {
                    showUserMutedMessageValue = null;
                }
            } else {
                showUserMutedMessageValue = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                if (vm != null) {
                    chatInpurBarVM = vm.getChatInpurBarVM();
                } else {
                    chatInpurBarVM = null;
                }
                updateRegistration(11, chatInpurBarVM);
            } else {
                chatInpurBarVM = null;
            }
            // Mask 0x1ca001 covers every bit that needs the chat window VM: 13 for the VM itself,
            // 15 for its exit-and-continue flag, and 18 and 0 for the exit-or-continue VM, plus 19
            // and 20.
            if ((0x1ca001L & dirtyFlags) != 0L) {
                BaseChatWindowVM chatWindowVM;
                if (vm != null) {
                    chatWindowVM = vm.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                updateRegistration(13, chatWindowVM);
                if ((dirtyFlags & 0x18a000L) != 0L) {
                    ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    updateRegistration(15, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        showExitAndContinueBtnValue = shouldShowExitAndContinueBtn.get();
                    } else {
                        showExitAndContinueBtnValue = null;
                    }
                } else {
                    showExitAndContinueBtnValue = null;
                }
                // Bit 0 is in this mask, so a change inside the ExitOrContinueGroupVM re-reads it
                // and passes it on to the exit-and-block include.
                if ((dirtyFlags & 0x1c2001L) != 0L) {
                    ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVM;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupVM = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    // Id 18 watches the field, and id 0 watches the object it currently holds.
                    // Registering 0 after reading the field keeps the object watch on the latest
                    // value; a null object drops that watch.
                    updateRegistration(18, exitOrContinueGroupVM);
                    if (exitOrContinueGroupVM != null) {
                        exitOrContinueVM = exitOrContinueGroupVM.get();
                    } else {
                        exitOrContinueVM = null;
                    }
                    updateRegistration(0, exitOrContinueVM);
                } else {
                    exitOrContinueVM = null;
                }
            } else {
                showExitAndContinueBtnValue = null;
                exitOrContinueVM = null;
            }
            // 0x195400 covers bits 10, 12, 14 and 16 plus 19 and 20, which are all the values read
            // through the base chat window VM.
            if ((dirtyFlags & 0x195400L) != 0L) {
                if (vm != null) {
                    baseChatWindowVM = vm.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(16, baseChatWindowVM);
                // The listener is read only when bit 16, 19 or 20 is set, the same mask under
                // which it is applied. The null left in other cases is never pushed to the
                // overlay.
                listener = (dirtyFlags & 0x190000L) != 0L && baseChatWindowVM != null
                        ? baseChatWindowVM.getReactionOverlayListener() : null;
                if ((dirtyFlags & 0x190400L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(10, reactions);
                } else {
                    reactions = null;
                }
                // The long-press position and the show flag are read together because
                // showReactionView takes both. A null ObservableBoolean counts as false.
                if ((dirtyFlags & 0x195000L) != 0L) {
                    ObservableBoolean shouldShowReaction;
                    ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    updateRegistration(12, longPressOption);
                    updateRegistration(14, shouldShowReaction);
                    reactionPosition = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        showReaction = shouldShowReaction.get();
                    } else {
                        showReaction = false;
                    }
                } else {
                    reactionPosition = null;
                    showReaction = false;
                }
            } else {
                reactions = null;
                reactionPosition = null;
                listener = null;
                baseChatWindowVM = null;
                showReaction = false;
            }
            // showGroupFrozenMessageValue keeps its initial null when this mask misses or the
            // field is null.
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                ObservableField showGroupFrozenMessage;
                if (vm != null) {
                    showGroupFrozenMessage = vm.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessage = null;
                }
                updateRegistration(17, showGroupFrozenMessage);
                if (showGroupFrozenMessage != null) {
                    showGroupFrozenMessageValue = (Boolean) showGroupFrozenMessage.get();
                }
            }
        } else {
            showExitAndContinueBtnValue = null;
            reactionPosition = null;
            groupLeaderboardVM = null;
            listener = null;
            baseChatWindowVM = null;
            leaderboardBandVisible = null;
            chatInpurBarVM = null;
            exitOrContinueVM = null;
            reactions = null;
            inputBarVM = null;
            showGroupFrozenMessageValue = null;
            muteMessage = null;
            showUserMutedMessageValue = null;
            showReaction = false;
            canSendMessage = false;
            cannotSendMessage = false;
            notMemberOfGroup = false;
        }
        boolean showInputBar;
        boolean groupMsgSendingDisabled;
        // 0x5000000 is bits 24 and 26, which are set only when the send flag was recomputed as
        // true. So isGroupMsgSendingDisabled is read only for users allowed to send.
        if ((dirtyFlags & 0x5000000L) != 0L) {
            if (vm != null) {
                groupMsgSendingDisabled = vm.isGroupMsgSendingDisabled();
            } else {
                groupMsgSendingDisabled = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                showInputBar = !groupMsgSendingDisabled;
            } else {
                showInputBar = false;
            }
        } else {
            showInputBar = false;
            groupMsgSendingDisabled = false;
        }
        long canSendDirty = dirtyFlags & 0x180010L;
        int inputBarVisibility;
        int noInputBarVisibility;
        // Worked cases: "can send" and "not disabled" gives the input bar 0 (View.VISIBLE) and the
        // no-input bar 8 (View.GONE). "Can send" and "disabled" swaps them. "Cannot send" leaves
        // both flags false, which hides both bars while the frame in slot 4 is shown.
        if (canSendDirty != 0L) {
            if (!canSendMessage) {
                showInputBar = false;
            }
            if (!canSendMessage) {
                groupMsgSendingDisabled = false;
            }
            if (canSendDirty != 0L) {
                dirtyFlags |= showInputBar ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                dirtyFlags |= groupMsgSendingDisabled ? 268435456L : 134217728L;
            }
            inputBarVisibility = showInputBar ? 0 : 8;
            noInputBarVisibility = groupMsgSendingDisabled ? 0 : 8;
        } else {
            // These zeros are never applied, because the visibility updates below use the same
            // 0x180010 mask.
            inputBarVisibility = 0;
            noInputBarVisibility = 0;
        }
        // Each apply step tests the mask its values were computed under, or a subset of it. Values
        // left at their defaults on skipped paths are therefore never written to views.
        if ((dirtyFlags & 0x18a000L) != 0L) {
            // groupFrozenContainer follows the exit-and-continue flag from the chat window VM, and
            // a null value is passed to setVisible as is.
            VisibilityBindingAdapters.setVisible(this.groupFrozenContainer, showExitAndContinueBtnValue);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.groupLeaderboardLayout.getRoot(), leaderboardBandVisible);
            // The offset is added only when the band visibility is exactly Boolean.TRUE; null or
            // false gives no offset.
            this.reactionOverlay.setAddVerticalOffset(Boolean.TRUE.equals(leaderboardBandVisible));
        }
        if ((dirtyFlags & 0x180000L) != 0L) {
            // Only bits 19 and 20 hand these objects on. The leaderboard include gets the
            // leaderboard VM read above, and the toolbar gets the whole view model.
            this.groupLeaderboardLayout.setGroupLeaderboardVM(groupLeaderboardVM);
            this.toolbarGroupChat.setGroupChatVM(vm);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            this.chatWindowLayout.setBaseChatWindowVM(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, listener);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            this.chatInputBarLayout.getRoot().setVisibility(inputBarVisibility);
            this.mboundView6.getRoot().setVisibility(noInputBarVisibility);
            VisibilityBindingAdapters.setVisible(this.mboundView4, Boolean.valueOf(cannotSendMessage));
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            this.chatInputBarLayout.setChatInputBarVM(chatInpurBarVM);
        }
        if ((0x190400L & dirtyFlags) != 0L) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, reactions);
        }
        if ((0x194000L & dirtyFlags) != 0L) {
            // The overlay's own visibility follows showReaction, which is false when the base chat
            // window VM or its flag is null.
            VisibilityBindingAdapters.setVisible(this.reactionOverlay, Boolean.valueOf(showReaction));
        }
        if ((0x195000L & dirtyFlags) != 0L) {
            // Mask 0x195000 adds bit 12 to the visibility mask above, so a new long-press position
            // alone calls showReactionView again with the current showReaction value.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, reactionPosition, showReaction);
        }
        if ((0x1c2001L & dirtyFlags) != 0L) {
            this.mboundView11.setExitOrContinueGroupVM(exitOrContinueVM);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            this.mboundView6.setChatInputBarVM(inputBarVM);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.nonMemberMessageText, Boolean.valueOf(notMemberOfGroup));
        }
        if ((0x1a0000L & dirtyFlags) != 0L) {
            // vouchPlusUserMuteMessage follows showGroupFrozenMessage, not the mute flag.
            VisibilityBindingAdapters.setVisible(this.vouchPlusUserMuteMessage, showGroupFrozenMessageValue);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            // The mute message's text and visibility are separate observables, bits 5 and 8, so
            // either can change on its own.
            TextViewBindingAdapter.setText(this.userMuteMessageText, muteMessage);
        }
        if ((dirtyFlags & 0x180100L) != 0L) {
            VisibilityBindingAdapters.setVisible(this.userMuteMessageText, showUserMutedMessageValue);
        }
        // Included bindings run their passes last, after this pass has set their variables and
        // root visibility, so they bind the new values in this same call.
        executeBindingsOn(this.toolbarGroupChat);
        executeBindingsOn(this.groupLeaderboardLayout);
        executeBindingsOn(this.chatWindowLayout);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.chatInputBarLayout);
        executeBindingsOn(this.mboundView6);
    }
}
