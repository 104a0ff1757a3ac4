/*
 * Keeps the views of a chat-list band in sync with a ChatListUserGLBandVM by tracking which of its
 * observable fields changed in a bit mask and re-reading only those on rebind. Each field has a
 * registration slot from 0 to 12. The listener on that slot calls onFieldChange, which routes to a
 * handler that sets the slot's dirty bit. Setting the view model sets bit 4096 and invalidateAll
 * sets 8192, and either bit makes every section of executeBindings run. executeBindings takes and
 * clears the mask under the lock, reads the changed values, then pushes them into the views
 * through binding adapters.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import common.AnimationEndListener;

public class ChatListUserGLBandBindingImpl extends ChatListUserGLBandBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids of views that are only looked up to their slot in the array from
     * mapBindings; slots 10 to 13 are not kept as fields here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    private final FrameLayout potFrame;
    /**
     * Pending-change mask. Bits 1 through 2048 each stand for one observable field in registration
     * slot order, 4096 for the view model and 8192 for a full rebind. Bits 16384 and 32768 are set
     * only inside executeBindings, to record which branch of the incentivisation check was taken.
     * Guarded by synchronizing on this.
     */
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.leftBal, 10);
        VIEWS_WITH_IDS.put(R.id.juice, 11);
        VIEWS_WITH_IDS.put(R.id.flPot, 12);
        VIEWS_WITH_IDS.put(R.id.ivEtBack, 13);
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and reset under the lock, so changes arriving during the rebind set fresh bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatListUserGLBandVM vm = this.userBandViewModel;
        RankChange rankChange = null;
        Boolean showIncentivisation = null;
        boolean incentivisationShown = false;
        int fadeInAnimation = 0;
        AnimationEndListener animListener = null;
        Boolean showWinningsPot = null;
        Boolean activeGl = null;
        int glIcon = 0;
        Boolean showEmptyBand = null;
        boolean animationHidden = false;
        String tourName = null;
        String glPotAmount = null;
        String glPotDesc = null;
        boolean hasRankChange = false;
        String rank = null;
        // 16383 covers bits 1 through 8192, so any field, view model or full-rebind change enters
        // this block. Each inner mask is one field bit plus 4096 and 8192, e.g. 12289 = 1 + 4096 +
        // 8192 for the pot amount.
        if ((dirty & 16383) != 0) {
            if ((dirty & 12289) != 0) {
                ObservableField<String> glPotAmountField = vm != null ? vm.getGlPotAmount() : null;
                // Re-registering moves this slot's listener to the current field object, so
                // swapping the view model stops updates from the old field; a null field just
                // unregisters the slot.
                updateRegistration(0, glPotAmountField);
                if (glPotAmountField != null) {
                    glPotAmount = glPotAmountField.get();
                }
            }
            if ((dirty & 12296) != 0) {
                fadeInAnimation = vm != null ? vm.getFadeInAnimation() : 0;
                ObservableBoolean shouldShowAnimation = vm != null ? vm.getShouldShowAnimation() : null;
                animListener = vm != null ? vm.getAnimListener() : null;
                updateRegistration(3, shouldShowAnimation);
                // A missing view model or field falls back to false, so animationHidden becomes
                // true in that case.
                animationHidden = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
            }
            if ((dirty & 12290) != 0) {
                ObservableField<String> tourNameField = vm != null ? vm.getTourName() : null;
                updateRegistration(1, tourNameField);
                if (tourNameField != null) {
                    tourName = tourNameField.get();
                }
            }
            if ((dirty & 12292) != 0) {
                ObservableField<String> glPotDescField = vm != null ? vm.getGlPotDesc() : null;
                updateRegistration(2, glPotDescField);
                if (glPotDescField != null) {
                    glPotDesc = glPotDescField.get();
                }
            }
            if ((dirty & 12304) != 0) {
                ObservableField<String> rankField = vm != null ? vm.getRank() : null;
                updateRegistration(4, rankField);
                if (rankField != null) {
                    rank = rankField.get();
                }
            }
            if ((dirty & 12320) != 0) {
                ObservableField<Integer> glIconField = vm != null ? vm.getGlIcon() : null;
                updateRegistration(5, glIconField);
                Integer num = glIconField != null ? glIconField.get() : null;
                // safeUnbox turns a null icon into 0, which is what setSrcResource receives when
                // the field or the view model is absent.
                glIcon = ViewDataBinding.safeUnbox(num);
            }
            if ((dirty & 12352) != 0) {
                ObservableField<Boolean> shouldShowGLEmptyBand = vm != null ? vm.getShouldShowGLEmptyBand() : null;
                updateRegistration(6, shouldShowGLEmptyBand);
                if (shouldShowGLEmptyBand != null) {
                    showEmptyBand = shouldShowGLEmptyBand.get();
                }
            }
            if ((dirty & 12416) != 0) {
                ObservableField<Boolean> showWinningsPotField = vm != null ? vm.getShowWinningsPot() : null;
                updateRegistration(7, showWinningsPotField);
                if (showWinningsPotField != null) {
                    showWinningsPot = showWinningsPotField.get();
                }
            }
            if ((dirty & 12544) != 0) {
                ObservableField<Boolean> isActiveGl = vm != null ? vm.isActiveGl() : null;
                updateRegistration(8, isActiveGl);
                if (isActiveGl != null) {
                    activeGl = isActiveGl.get();
                }
            }
            // 14848 = 512 + 2048 + 4096 + 8192, so a change to the pot status field also re-enters
            // here to recompute the combined description visibility.
            if ((dirty & 14848) != 0) {
                ObservableField<Boolean> showIncentivisationField = vm != null ? vm.getShowIncentivisation() : null;
                updateRegistration(9, showIncentivisationField);
                showIncentivisation = showIncentivisationField != null ? showIncentivisationField.get() : null;
                incentivisationShown = ViewDataBinding.safeUnbox(showIncentivisation);
                // Setting 32768 only when incentivisation is true means the pot status field is
                // read and registered in that case alone; otherwise 16384 is set and the block
                // below is skipped.
                if ((dirty & 14848) != 0) {
                    // Marks whether the pot status visibility has to be read as well
                    dirty |= incentivisationShown ? 32768 : 16384;
                }
            }
            if ((dirty & 13312) != 0) {
                ObservableField<RankChange> rankChangeField = vm != null ? vm.getRankChange() : null;
                updateRegistration(10, rankChangeField);
                if (rankChangeField != null) {
                    rankChange = rankChangeField.get();
                }
                // A null rank change, including one caused by a null field or view model, hides
                // the trailing icon.
                hasRankChange = rankChange != null;
            }
        }
        boolean potStatusVisible = false;
        // Reached only when the branch above found incentivisation shown; otherwise
        // potStatusVisible stays false.
        if ((dirty & 32768) != 0) {
            ObservableField<Boolean> potStatusVisibility = vm != null ? vm.getPotStatusVisibility() : null;
            updateRegistration(11, potStatusVisibility);
            potStatusVisible = ViewDataBinding.safeUnbox(potStatusVisibility != null ? potStatusVisibility.get() : null);
        }
        // Both flags must be true, e.g. incentivisation true with a null pot status unboxes to
        // false and hides the description.
        boolean glPotDescVisible = (dirty & 14848) != 0 && incentivisationShown && potStatusVisible;
        // The view writes below reuse the same masks as the reads above, so a view is touched only
        // when a value it depends on was re-read.
        if ((dirty & 12296) != 0) {
            BindingAdaptersKt.setAnimation(this.rootLayout, fadeInAnimation, animationHidden, animListener, null);
        }
        if ((dirty & 12320) != 0) {
            BindingAdaptersKt.setSrcResource(this.leadingIcon, glIcon);
        }
        if ((dirty & 12416) != 0) {
            // leadingIcon takes its image from the icon field but its visibility from the
            // winnings-pot flag, so each can change without the other.
            ViewBindingAdapters.setVisibility(this.leadingIcon, showWinningsPot);
        }
        if ((dirty & 13312) != 0) {
            ViewBindingAdapters.setVisibility(this.trailingIcon, Boolean.valueOf(hasRankChange));
            BindingAdaptersKt.setRankImage(this.trailingIcon, rankChange);
        }
        if ((dirty & 12544) != 0) {
            ViewBindingAdapters.setVisibility(this.constraintRoot, activeGl);
        }
        if ((dirty & 12352) != 0) {
            ViewBindingAdapters.setVisibility(this.potFrame, showEmptyBand);
        }
        // 12800 = 512 + 4096 + 8192: the divider and timeText follow the raw incentivisation flag,
        // null included.
        if ((dirty & 12800) != 0) {
            ViewBindingAdapters.setVisibility(this.divider, showIncentivisation);
            ViewBindingAdapters.setVisibility(this.timeText, showIncentivisation);
        }
        if ((dirty & 12290) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tourName);
        }
        if ((dirty & 12304) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, rank);
        }
        if ((dirty & 12292) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, glPotDesc);
        }
        if ((dirty & 14848) != 0) {
            ViewBindingAdapters.setVisibility(this.descriptionText, Boolean.valueOf(glPotDescVisible));
        }
        if ((dirty & 12289) != 0) {
            // timeText shows the pot amount, while its visibility comes from the incentivisation
            // flag applied earlier.
            TextViewBindingAdapter.setText(this.timeText, glPotAmount);
        }
    }

    /**
     * Each on…Changed handler accepts only field id 0, meaning the whole object changed, and then
     * marks its own bit; any other id returns false so no rebind is requested.
     */
    private boolean onGlPotAmountChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTourNameChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onGlPotDescChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onShouldShowAnimationChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onRankChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onGlIconChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onShouldShowGLEmptyBandChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onShowWinningsPotChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onActiveGlChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onShowIncentivisationChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onRankChangeChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onPotStatusVisibilityChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Sets the same bit as setUserBandViewModel, so a whole-object change on the view model forces
     * every field to be re-read.
     */
    private boolean onViewModelChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    public ChatListUserGLBandBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 14 is the number of view slots in the layout: mapBindings fills indices 0 to 9 from
        // tagged views and 10 to 13 from VIEWS_WITH_IDS.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChatListUserGLBandBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 13 is the number of observable registration slots, matching ids 0 to 12 used by
        // updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 13, (FrameLayout) objArr[0], (ImageView) objArr[7], (ImageView) objArr[5], (View) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[4], (D11TextView) objArr[6], (D11TextView) objArr[8]);
        this.dirtyFlags = -1;
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) objArr[1];
        this.constraintRoot = constraintLayout;
        constraintLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[9];
        this.potFrame = frameLayout;
        frameLayout.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the initial -1 with 8192 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any per-field bits; 8192 alone makes every block in
            // executeBindings run.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 23 is handled, the same id reported through notifyPropertyChanged when
        // the view model is set.
        if (23 != i) {
            return false;
        }
        setUserBandViewModel((ChatListUserGLBandVM) obj);
        return true;
    }

    @Override
    public void setUserBandViewModel(ChatListUserGLBandVM chatListUserGLBandVM) {
        // Registering in slot 12 first routes whole-object changes on the view model to
        // onViewModelChanged; the new instance is then stored for executeBindings to read.
        updateRegistration(12, chatListUserGLBandVM);
        this.userBandViewModel = chatListUserGLBandVM;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(23);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes a listener callback by registration slot to the handler for that slot; slot
        // numbers must match the updateRegistration calls in executeBindings and
        // setUserBandViewModel.
        switch (i) {
            case 0:
                return onGlPotAmountChanged(i2);
            case 1:
                return onTourNameChanged(i2);
            case 2:
                return onGlPotDescChanged(i2);
            case 3:
                return onShouldShowAnimationChanged(i2);
            case 4:
                return onRankChanged(i2);
            case 5:
                return onGlIconChanged(i2);
            case 6:
                return onShouldShowGLEmptyBandChanged(i2);
            case 7:
                return onShowWinningsPotChanged(i2);
            case 8:
                return onActiveGlChanged(i2);
            case 9:
                return onShowIncentivisationChanged(i2);
            case 10:
                return onRankChangeChanged(i2);
            case 11:
                return onPotStatusVisibilityChanged(i2);
            case 12:
                return onViewModelChanged(i2);
            default:
                return false;
        }
    }
}
