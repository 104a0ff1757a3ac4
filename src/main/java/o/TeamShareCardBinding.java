/*
 * Binds a shared-team card layout to a TeamShareCardVm and a dark-theme flag, filling team names,
 * flags, selected-player counts, site logo and tag, points, tour name, match status and a
 * countdown. Setters and observable callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose bits are set. Eight ObservableFields of the view model are watched through registration
 * slots 0–7, one low bit each, while the theme, the view model and a full invalidation own bits
 * 0x100, 0x200 and 0x400. The card model behind squads and site data is read only when the view
 * model is replaced or everything is invalidated.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class TeamShareCardBinding extends TeamShareCardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardPreview;
    private final CardView cardRoot;
    private final ConstraintLayout layoutLeft;
    private final ConstraintLayout layoutRight;
    private final LinearLayout llContainer;
    private final ImageView ivSiteLogo;
    private final D11TextView tvFirstTeamName;
    private final D11TextView tvSecondTeamName;
    /**
     * Bit set of pending work: 0x1–0x80 for the eight observable fields in registration order,
     * 0x100 theme, 0x200 view model, 0x400 full invalidation; after construction it is read and
     * written under synchronized(this).
     */
    private long mDirtyFlags;

    // views that have an id but no binding expression
    static {
        // Indices 19 to 23 follow the 0–18 slots the constructor reads, which is why mapBindings
        // is asked for 24 slots; these views are located but never updated here.
        sViewsWithIds.put(2131363586, 19);
        sViewsWithIds.put(2131362075, 20);
        sViewsWithIds.put(2131362291, 21);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 22);
        sViewsWithIds.put(2131363289, 23);
    }

    /**
     * mapBindings walks root and fills a 24-entry array of views, which the private constructor
     * then unpacks by index.
     */
    public TeamShareCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private TeamShareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration slots, matching the indices 0–7 used by
        // updateRegistration and onFieldChange; the views passed up become the base class's
        // fields.
        super(bindingComponent, root, 8
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (D11TextView) bindings[12]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[8]
                , (D11TextView) bindings[14]
                , (D11TextView) bindings[15]
                , (D11TextView) bindings[16]
                , (D11TextView) bindings[17]
                , (D11TextView) bindings[3]
                , (CountDownTimerTextView) bindings[7]
        );
        // invalidateAll at the end assigns 0x400 outright, so this value does not outlive the
        // constructor.
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to locate each bound view; the same is done for every
        // bound view below.
        this.ivFirstTeamFlag.setTag(null);
        this.ivSecondTeamFlag.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.cardPreview = (CardView) bindings[1];
        this.cardPreview.setTag(null);
        this.layoutLeft = (ConstraintLayout) bindings[11];
        this.layoutLeft.setTag(null);
        this.layoutRight = (ConstraintLayout) bindings[13];
        this.layoutRight.setTag(null);
        this.llContainer = (LinearLayout) bindings[18];
        this.llContainer.setTag(null);
        this.ivSiteLogo = (ImageView) bindings[2];
        this.ivSiteLogo.setTag(null);
        this.tvFirstTeamName = (D11TextView) bindings[6];
        this.tvFirstTeamName.setTag(null);
        this.tvSecondTeamName = (D11TextView) bindings[9];
        this.tvSecondTeamName.setTag(null);
        this.tvSharedTeamPoints.setTag(null);
        this.tvSiteTag.setTag(null);
        this.tvMatchStatus.setTag(null);
        this.tvFirstTeamNameAlt.setTag(null);
        this.tvFirstTeamCount.setTag(null);
        this.tvSecondTeamNameAlt.setTag(null);
        this.tvSecondTeamCount.setTag(null);
        this.tvTourName.setTag(null);
        this.timerView.setTag(null);
        // Links the root view to this binding, then invalidateAll forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x400; since 0x400 is part of every mask executeBindings tests,
        // the next pass rebuilds all views and re-registers every observable.
        synchronized (this) {
                    mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is from a setter or field change until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 36 to setIsDarkTheme, 81 to setVm; any other id returns false so
     * the caller knows this binding has no such variable. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setIsDarkTheme((Boolean) variable);
        }
        else if (81 == variableId) {
            setVm((TeamShareCardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x100 and schedules a rebind; a null value is later unboxed as
     * false, giving the light background.
     */
    @Override
    public void setIsDarkTheme(Boolean IsDarkTheme) {
        this.mIsDarkTheme = IsDarkTheme;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Marks bit 0x200, which is in every view-model mask, so the next pass re-reads every field of
     * the new view model and moves all eight registrations to its observables; a null view model
     * leaves each field null.
     */
    @Override
    public void setVm(TeamShareCardVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration in executeBindings, slot 0 being timeUntilRoundLock through slot 7
     * tourName. Unknown slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeUntilRoundLock(fieldId);
            case 1 :
                return onChangeVmMatchStatusTextColor(fieldId);
            case 2 :
                return onChangeVmMatchStatusInText(fieldId);
            case 3 :
                return onChangeVmIsPreRoundLock(fieldId);
            case 4 :
                return onChangeVmSharedTeamPoints(fieldId);
            case 5 :
                return onChangeVmFirstTeamShortName(fieldId);
            case 6 :
                return onChangeVmSecondTeamShortName(fieldId);
            case 7 :
                return onChangeVmTourName(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports from set, marks the bit;
     * returning true tells ViewDataBinding to schedule a rebind. The seven handlers below follow
     * the same pattern with bits 0x2 to 0x80.
     */
    private boolean onChangeVmTimeUntilRoundLock(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMatchStatusTextColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMatchStatusInText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPreRoundLock(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSharedTeamPoints(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirstTeamShortName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecondTeamShortName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last slot, bit 0x80; being the highest observable bit, it keeps all eight field bits inside
     * the mask 0xff used in executeBindings.
     */
    private boolean onChangeVmTourName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmSharedTeamPointsGet = null;
        ObservableField<String> vmSharedTeamPoints = null;
        String vmMatchStatusInTextGet = null;
        Date vmTimeUntilRoundLockGet = null;
        int vmMatchStatusTextColorBoxing = 0;
        ObservableField<Date> vmTimeUntilRoundLock = null;
        String vmSecondTeamShortNameGet = null;
        ObservableField<Boolean> vmIsPreRoundLock = null;
        Boolean vmIsPreRoundLockBoxing = null;
        ObservableField<String> vmFirstTeamShortName = null;
        // The view model and theme are copied into locals so the whole pass works from one value
        // each even if a setter runs meanwhile.
        TeamShareCardVm vm = mVm;
        String vmTourNameGet = null;
        ObservableField<String> vmSecondTeamShortName = null;
        ObservableField<String> vmTourName = null;
        int cardBackgroundColor = 0;
        boolean isPreRoundLockInverse = false;
        Boolean isDarkTheme = mIsDarkTheme;
        ObservableField<String> vmMatchStatusInText = null;
        ObservableField<Integer> vmMatchStatusTextColor = null;
        String vmFirstTeamShortNameGet = null;
        IMessageViewTouchListener vmViewLongPressListener = null;
        LinkedHashMap<Integer, PreviewPlayerInfo> vmSpecialPlayerListMap = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> vmOnDynamicCardAttachedListener = null;
        String vmSiteTag = null;
        String vmSiteImgSrc = null;
        String firstTeamFlagSrc = null;
        String secondTeamFlagSrc = null;
        String firstTeamSelectedCount = null;
        String secondTeamSelectedCount = null;


        // Runs on a theme change (0x100) or full invalidation (0x400). The chosen branch is also
        // recorded in the local flag copy.
        if ((dirtyFlags & 0x500L) != 0) {

                    // read isDarkTheme
                    dirtyFlags |= safeUnbox(isDarkTheme) ? 0x1000L : 0x800L;

                    // A null theme unboxes to false and picks the second colour resource; both ids
                    // are resolved through cardRoot.
                    cardBackgroundColor = safeUnbox(isDarkTheme)
                        ? getColorFromResource(cardRoot, 2131099826)
                        :getColorFromResource(cardRoot, 2131099811);
        }

        // 0x6ff combines the view-model bit, the full-rebind bit and all eight field bits, so a
        // theme-only change (0x100) skips this whole block.
        if ((dirtyFlags & 0x6ffL) != 0) {

                // Example: a timeUntilRoundLock update sets 0x1, so 0x601 matches and only this
                // observable is re-read, while the 0x600-only work below is skipped.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (vm != null) {
                                // read vm.timeUntilRoundLock
                                vmTimeUntilRoundLock = vm.getTimeUntilRoundLock();
                        }
                        // Called even when the field is null: slot 0 is then unregistered, and a
                        // non-null field gets a listener that reports back through onFieldChange
                        // slot 0.
                        updateRegistration(0, vmTimeUntilRoundLock);


                        if (vmTimeUntilRoundLock != null) {
                                // read vm.timeUntilRoundLock.get()
                                vmTimeUntilRoundLockGet = vmTimeUntilRoundLock.get();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        if (vm != null) {
                                // read vm.matchStatusTextColor
                                vmMatchStatusTextColor = vm.getMatchStatusTextColor();
                        }
                        // A null field or null value unboxes to 0, so setTextColor later receives
                        // 0, a fully transparent colour.
                        updateRegistration(1, vmMatchStatusTextColor);


                        // read vm.matchStatusTextColor.get()
                        vmMatchStatusTextColorBoxing = safeUnbox(vmMatchStatusTextColor != null
                                ? vmMatchStatusTextColor.get() : null);
                }


                // The card model, listeners and special-player map are plain values, not
                // observables, so they are refreshed only when the view model is replaced (0x200)
                // or everything is invalidated (0x400); changes inside the model need setVm or
                // invalidateAll to show.
                if ((dirtyFlags & 0x600L) != 0) {
                        TeamShareCardModel vmTeamShareCardModel = null;

                        if (vm != null) {
                                vmViewLongPressListener = vm.getViewLongPressListener();
                                vmSpecialPlayerListMap = vm.getSpecialPlayerListMap();
                                vmTeamShareCardModel = vm.getTeamShareCardModel();
                                vmOnDynamicCardAttachedListener = vm.getOnDynamicCardAttachedListener();
                        }

                        TeamShareCardModel.Match match = null;
                        if (vmTeamShareCardModel != null) {
                                match = vmTeamShareCardModel.getMatch();
                        }

                        List<TeamShareCardModel.Squad> squad = null;
                        if (match != null) {
                                squad = match.getSquad();
                                vmSiteTag = match.getSiteTag();
                                vmSiteImgSrc = match.getSiteImgSrc();
                        }

                        TeamShareCardModel.Squad firstSquad = null;
                        TeamShareCardModel.Squad secondSquad = null;
                        // A missing squad entry leaves that team's count at 0 and its flag
                        // source null. A null squad does the same for both teams.
                        if (squad != null) {
                                // Example: a one-entry squad gives firstSquad as entry 0 and
                                // secondSquad as null, so the counts become entry 0's selected
                                // count and "0".
                                secondSquad = squad.size() > 1 ? squad.get(1) : null;
                                firstSquad = !squad.isEmpty() ? squad.get(0) : null;
                        }

                        int secondTeamSelectedPlayersCount = 0;
                        if (secondSquad != null) {
                                secondTeamFlagSrc = secondSquad.getFlagSrc();
                                secondTeamSelectedPlayersCount = secondSquad.getSelectedPlayersCount();
                        }

                        int firstTeamSelectedPlayersCount = 0;
                        if (firstSquad != null) {
                                firstTeamSelectedPlayersCount = firstSquad.getSelectedPlayersCount();
                                firstTeamFlagSrc = firstSquad.getFlagSrc();
                        }

                        // Counts become text here because the text views take strings; a missing
                        // squad gives "0", never null.
                        secondTeamSelectedCount = String.valueOf(secondTeamSelectedPlayersCount);
                        firstTeamSelectedCount = String.valueOf(firstTeamSelectedPlayersCount);
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        if (vm != null) {
                                // read vm.matchStatusInText
                                vmMatchStatusInText = vm.getMatchStatusInText();
                        }
                        updateRegistration(2, vmMatchStatusInText);


                        if (vmMatchStatusInText != null) {
                                // read vm.matchStatusInText.get()
                                vmMatchStatusInTextGet = vmMatchStatusInText.get();
                        }
                }
                // Example: a null field or null value unboxes to false, so isPreRoundLockInverse
                // is true while vmIsPreRoundLockBoxing stays null; the left layout and status text
                // then get true and the right layout and timer get null.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (vm != null) {
                                // read vm.isPreRoundLock
                                vmIsPreRoundLock = vm.isPreRoundLock();
                        }
                        updateRegistration(3, vmIsPreRoundLock);


                        if (vmIsPreRoundLock != null) {
                                // read vm.isPreRoundLock.get()
                                vmIsPreRoundLockBoxing = vmIsPreRoundLock.get();
                        }


                        // read !vm.isPreRoundLock.get()
                        isPreRoundLockInverse = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsPreRoundLockBoxing);
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        if (vm != null) {
                                // read vm.sharedTeamPoints
                                vmSharedTeamPoints = vm.getSharedTeamPoints();
                        }
                        updateRegistration(4, vmSharedTeamPoints);


                        if (vmSharedTeamPoints != null) {
                                // read vm.sharedTeamPoints.get()
                                vmSharedTeamPointsGet = vmSharedTeamPoints.get();
                        }
                }
                // Each short name is read once and later written to two text views, so both views
                // always show the same value.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (vm != null) {
                                // read vm.firstTeamShortName
                                vmFirstTeamShortName = vm.getFirstTeamShortName();
                        }
                        updateRegistration(5, vmFirstTeamShortName);


                        if (vmFirstTeamShortName != null) {
                                // read vm.firstTeamShortName.get()
                                vmFirstTeamShortNameGet = vmFirstTeamShortName.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (vm != null) {
                                // read vm.secondTeamShortName
                                vmSecondTeamShortName = vm.getSecondTeamShortName();
                        }
                        updateRegistration(6, vmSecondTeamShortName);


                        if (vmSecondTeamShortName != null) {
                                // read vm.secondTeamShortName.get()
                                vmSecondTeamShortNameGet = vmSecondTeamShortName.get();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        if (vm != null) {
                                // read vm.tourName
                                vmTourName = vm.getTourName();
                        }
                        updateRegistration(7, vmTourName);


                        if (vmTourName != null) {
                                // read vm.tourName.get()
                                vmTourNameGet = vmTourName.get();
                        }
                }
        }
        // Applies everything taken from the card model and the view model's listeners. Both flag
        // images pass the same default drawable for both drawable arguments of loadImage.
        if ((dirtyFlags & 0x600L) != 0) {
            ImageBindingAdapters.loadImage(this.ivFirstTeamFlag,
                    firstTeamFlagSrc,
                    AppCompatResources.getDrawable(this.ivFirstTeamFlag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.ivFirstTeamFlag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    false,
                    null,
                    null,
                    null);
            ImageBindingAdapters.loadImage(this.ivSecondTeamFlag,
                    secondTeamFlagSrc,
                    AppCompatResources.getDrawable(this.ivSecondTeamFlag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    AppCompatResources.getDrawable(this.ivSecondTeamFlag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default),
                    false,
                    null,
                    null,
                    null);

            // These listener values are null when the view model is null and are passed on as
            // null.
            BindingAdaptersKt.setChatMessageTouchListener(this.cardRoot, vmViewLongPressListener);

            BindingAdaptersKt.setOnAttachListener(
                    this.cardPreview,
                    vmOnDynamicCardAttachedListener,
                    null);

            BindingAdaptersKt.setSpecialPlayerList(this.llContainer, vmSpecialPlayerListMap);
            ImageBindingAdapters.loadImage(this.ivSiteLogo,
                    vmSiteImgSrc,
                    AppCompatResources.getDrawable(this.ivSiteLogo.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder),
                    AppCompatResources.getDrawable(this.ivSiteLogo.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder));

            // Within this block the counts are non-null strings, so tvFirstTeamCount and
            // tvSecondTeamCount show "0" rather than blank when a squad is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSiteTag, vmSiteTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstTeamCount, firstTeamSelectedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTeamCount, secondTeamSelectedCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Uses the colour chosen above; without a theme or full-rebind bit both this block and
            // that lookup are skipped.
            this.cardRoot.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The left layout and status text get the negated flag and the right layout and timer
            // get the raw boxed flag, so the two groups receive opposite values except when the
            // raw flag is null.
            BindingAdaptersKt.setVisibilityBinding(this.layoutLeft, isPreRoundLockInverse);

            BindingAdaptersKt.setVisibilityBinding(this.layoutRight, vmIsPreRoundLockBoxing);

            BindingAdaptersKt.setVisibilityBinding(this.tvMatchStatus, isPreRoundLockInverse);

            BindingAdaptersKt.setVisibilityBinding(this.timerView, vmIsPreRoundLockBoxing);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstTeamName, vmFirstTeamShortNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstTeamNameAlt, vmFirstTeamShortNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTeamName, vmSecondTeamShortNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTeamNameAlt, vmSecondTeamShortNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharedTeamPoints, vmSharedTeamPointsGet);
        }
        // tvMatchStatus is written by three blocks (visibility, colour, text), each gated by its
        // own bit, so one kind of change leaves the others untouched.
        if ((dirtyFlags & 0x602L) != 0) {
            this.tvMatchStatus.setTextColor(vmMatchStatusTextColorBoxing);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchStatus, vmMatchStatusInTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTourName, vmTourNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // A null view model, field or value passes null as the end time.
            this.timerView.setEndTime(vmTimeUntilRoundLockGet);
        }
    }
}
