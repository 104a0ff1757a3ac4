/*
 * Binds a group chat header layout to a GroupChatVM: the group name, the participant count text,
 * the cover image, and the visibility of the menu, GL menu and minimize buttons. It also wires
 * five click listeners that forward to the view model's handler. Observable changes arrive through
 * onFieldChange, which ORs a bit into mDirtyFlags; setViewModel and invalidateAll do the same and
 * request a rebind. executeBindings then takes and clears the flags, re-reads only the values
 * whose masks intersect them, re-registers observers on nested observables and pushes the results
 * to the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class FloatRange extends DisplayContext implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression; their slots 8 and 9 in the mapped array are
     * never passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Pending work as bits: 1 cover URL, 2 chat window VM, 4 GL menu icon field, 8 base chat
     * window VM, 16 group name field, 32 view model variable, 64 chat window VM property 52, 128
     * full invalidate. Bits 256 and 512 are only set on the local copy during binding. Every
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mLayoutRoot;

    static {
        sViewsWithIds.put(com.alralin.commons.R.id.barrier, 8);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 9);
    }

    public FloatRange(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 10-slot array from the layout; slot 0 is the root and slots 1 to 7
        // are the bound views handed to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FloatRange(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 5, (D11TextView) objArr[4], (CircularImageView) objArr[2], (ImageView) objArr[1], (ImageView) objArr[6], (ImageView) objArr[7], (ImageView) objArr[5], (D11TextView) objArr[3]);
        this.mParticipantsText.setTag(null);
        this.mCoverImage.setTag(null);
        this.mBackButton.setTag(null);
        this.mGlMenuButton.setTag(null);
        this.mMenuButton.setTag(null);
        this.mMinimizeButton.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) objArr[0];
        this.mLayoutRoot.setTag(null);
        this.mGroupNameText.setTag(null);
        setRootTag(view);
        // Each id picks a branch in onCallbackClick: 1 root, 2 back, 3 minimize, 4 GL menu, 5
        // menu.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback5 = new ClickCallback(this, 5);
        // Sets bit 128, so the first executeBindings attaches the listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 alone is enough, because every mask tested in executeBindings includes
            // 128.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 24 is the only variable this binding accepts; any other id returns false to tell the
        // caller it was not handled.
        if (24 != i) {
            return false;
        }
        setViewModel((GroupChatVM) obj);
        return true;
    }

    @Override
    public void setViewModel(GroupChatVM groupChatVM) {
        // The model is stored before bit 32 is set, so the rebind reads the new one. Bit 32 is in
        // every value mask, so everything derived from the model is recomputed.
        this.mViewModel = groupChatVM;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids match the first argument of the updateRegistration calls in executeBindings.
        // i2 is the property id, where 0 means the whole observable changed, and a true result
        // asks for a rebind.
        if (i == 0) {
            return onChangeCoverUrl(i2);
        }
        if (i == 1) {
            return onChangeChatWindowVM(i2);
        }
        if (i == 2) {
            return onChangeGlMenuIcon(i2);
        }
        if (i == 3) {
            return onChangeBaseChatWindowVM(i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeGroupName(i2);
    }

    private boolean onChangeCoverUrl(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatWindowVM(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != 52) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeGlMenuIcon(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseChatWindowVM(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroupName(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupChatVM groupChatVM = this.mViewModel;
        boolean glMenuVisible = false;
        String groupName;
        String participantsText;
        boolean shouldShowMenu;
        boolean showGlMenuIcon;
        boolean minimizeButtonVisible;
        String coverUrl;
        // 255 covers bits 0 to 7. For example, if only the group name field changed, the flags are
        // 16: the 242 and 178 masks pass, while 226, 164, 160 and 169 fail, so only the group name
        // text is rewritten.
        if ((255 & dirtyFlags) != 0) {
            if ((242 & dirtyFlags) != 0) {
                BaseChatWindowVM chatWindowVM;
                if (groupChatVM != null) {
                    chatWindowVM = groupChatVM.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                // Registering again on each pass moves the observer from an old chat window VM to
                // the current one, or drops it when the value is null.
                updateRegistration(1, chatWindowVM);
                if ((dirtyFlags & 226) != 0) {
                    int numberOfParticipants;
                    if (chatWindowVM != null) {
                        numberOfParticipants = chatWindowVM.getNumberOfParticipants();
                    } else {
                        // With no chat window VM, the zero-count plural is shown.
                        numberOfParticipants = 0;
                    }
                    // plurals resource for the participant count
                    this.mParticipantsText.getResources().getQuantityString(2131755015, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                    participantsText = this.mParticipantsText.getResources().getQuantityString(2131755015, numberOfParticipants, Integer.valueOf(numberOfParticipants));
                } else {
                    participantsText = null;
                }
                if ((dirtyFlags & 178) != 0) {
                    ObservableField<String> groupNameField;
                    if (chatWindowVM != null) {
                        groupNameField = chatWindowVM.getGroupName();
                    } else {
                        groupNameField = null;
                    }
                    updateRegistration(4, groupNameField);
                    if (groupNameField != null) {
                        groupName = groupNameField.get();
                    } else {
                        groupName = null;
                    }
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
                participantsText = null;
            }
            long glMenuFlags = dirtyFlags & 164;
            if (glMenuFlags != 0) {
                ObservableField glMenuIconField;
                if (groupChatVM != null) {
                    glMenuIconField = groupChatVM.getShouldShowGlMenuIcon();
                } else {
                    glMenuIconField = null;
                }
                updateRegistration(2, glMenuIconField);
                // safeUnbox turns a missing or null Boolean into false.
                showGlMenuIcon = ViewDataBinding.safeUnbox(glMenuIconField != null ? (Boolean) glMenuIconField.get() : null);
                if (glMenuFlags != 0) {
                    if (showGlMenuIcon) {
                        // 512 records that the icon is wanted, so the minimize state is checked
                        // further down; 256 records the opposite.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                showGlMenuIcon = false;
            }
            // Menu and minimize visibility are plain getters with no observer, so they refresh
            // only on bit 32 or bit 128.
            if ((dirtyFlags & 160) != 0 && groupChatVM != null) {
                shouldShowMenu = groupChatVM.getShouldShowMenu();
                minimizeButtonVisible = groupChatVM.isMinimizeButtonVisible();
            } else {
                shouldShowMenu = false;
                minimizeButtonVisible = false;
            }
            if ((dirtyFlags & 169) != 0) {
                BaseChatWindowVM baseChatWindowVM;
                if (groupChatVM != null) {
                    baseChatWindowVM = groupChatVM.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                // The cover URL sits two levels deep, and both levels are registered (ids 3 and
                // 0), so replacing either one triggers a new cover load.
                updateRegistration(3, baseChatWindowVM);
                ObservableField<String> coverUrlField;
                if (baseChatWindowVM != null) {
                    coverUrlField = baseChatWindowVM.getCoverUrl();
                } else {
                    coverUrlField = null;
                }
                updateRegistration(0, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
        } else {
            groupName = null;
            participantsText = null;
            shouldShowMenu = false;
            showGlMenuIcon = false;
            minimizeButtonVisible = false;
            coverUrl = null;
        }
        // the GL menu is shown only while the minimize button is hidden
        boolean hideMinimize;
        // Minimize visibility is read again here because the earlier read only happens under mask
        // 160, which a change of the GL icon field alone (bit 4) does not meet.
        if ((dirtyFlags & 512) != 0) {
            if (groupChatVM != null) {
                minimizeButtonVisible = groupChatVM.isMinimizeButtonVisible();
            }
            hideMinimize = !minimizeButtonVisible;
        } else {
            hideMinimize = false;
        }
        long glMenuFlags = dirtyFlags & 164;
        // If the icon is wanted and minimize is hidden, the GL menu is visible. If the icon is
        // wanted but minimize is visible, or the icon is not wanted, the GL menu is hidden.
        if (glMenuFlags != 0 && showGlMenuIcon) {
            glMenuVisible = hideMinimize;
        }
        if ((226 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mParticipantsText, participantsText);
        }
        if ((169 & dirtyFlags) != 0) {
            // The URL is passed together with the default group profile drawable from the app
            // resources.
            ImageBindingAdapters.loadImage(this.mCoverImage, coverUrl, AppCompatResources.getDrawable(this.mCoverImage.getContext(), com.app.dream11Pro.R.drawable.ic_groups_default_profile), null);
        }
        // Listeners are attached only on a full invalidate, since the callbacks are final and
        // never change.
        if ((dirtyFlags & 128) != 0) {
            this.mBackButton.setOnClickListener(this.mCallback2);
            this.mGlMenuButton.setOnClickListener(this.mCallback4);
            this.mMenuButton.setOnClickListener(this.mCallback5);
            this.mMinimizeButton.setOnClickListener(this.mCallback3);
            this.mLayoutRoot.setOnClickListener(this.mCallback1);
        }
        if (glMenuFlags != 0) {
            VisibilityBindingAdapters.setVisible(this.mGlMenuButton, Boolean.valueOf(glMenuVisible));
        }
        if ((160 & dirtyFlags) != 0) {
            VisibilityBindingAdapters.setVisible(this.mMenuButton, Boolean.valueOf(shouldShowMenu));
            VisibilityBindingAdapters.setVisible(this.mMinimizeButton, Boolean.valueOf(minimizeButtonVisible));
        }
        if ((dirtyFlags & 178) != 0) {
            TextViewBindingAdapter.setText(this.mGroupNameText, groupName);
        }
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        GroupChatVM.Handler handler;
        // Each branch reads mViewModel and its handler at click time, so a click before a view
        // model is set, or when there is no handler, does nothing.
        if (i != 1) {
            GroupChatVM.Handler handler2 = null;
            if (i == 2) {
                GroupChatVM groupChatVM = this.mViewModel;
                if (groupChatVM != null) {
                    handler2 = groupChatVM.getHandler();
                }
                if (handler2 != null) {
                    handler2.onBackClicked();
                }
            } else if (i == 3) {
                GroupChatVM groupChatVM2 = this.mViewModel;
                if (groupChatVM2 != null) {
                    handler2 = groupChatVM2.getHandler();
                }
                if (handler2 != null) {
                    handler2.onMinimizeClick();
                }
            } else if (i == 4) {
                GroupChatVM groupChatVM3 = this.mViewModel;
                if (groupChatVM3 != null) {
                    handler2 = groupChatVM3.getHandler();
                }
                if (handler2 != null) {
                    handler2.onGLMenuItemClicked();
                }
            } else if (i == 5) {
                GroupChatVM groupChatVM4 = this.mViewModel;
                if (groupChatVM4 != null) {
                    handler2 = groupChatVM4.getHandler();
                }
                if (handler2 != null) {
                    handler2.onMenuItemClicked();
                }
            }
        } else {
            GroupChatVM groupChatVM5 = this.mViewModel;
            if (groupChatVM5 != null) {
                handler = groupChatVM5.getHandler();
            } else {
                handler = null;
            }
            if (handler != null) {
                handler.onGroupDetailsRequested();
            }
        }
    }
}
