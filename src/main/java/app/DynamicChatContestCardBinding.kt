/*
 * Binds a chat contest card's view model to a contest card layout. The layout shows team names and
 * flags, contest, prize and winnings texts, join button state, a countdown or a match status, an
 * info button with a tooltip, and three included shell-loader layouts. Impl maps the inflated
 * views into fields and tracks what needs redrawing in a Long mask: each of the 34 watched
 * ObservableFields owns one bit, bind sets one bit for a new model and invalidateAll sets one for
 * a full refresh. Field callbacks and bind only set bits and request a rebind. executeBindings
 * later takes and clears the mask under the lock, re-registers listeners on the fields it reads,
 * and pushes values only to views whose masks match. The included loaders are invalidated, given
 * the lifecycle owner and executed alongside the card.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.CountDownTimerTextView
import com.app.dream11Pro.R
import com.garmeza.design.textview.D11TextView
import java.util.Date
import kotlin.Function0 as ClickAction
import kotlin.Unit as ClickResult
import o.CountDownTimerListener as CountdownTimerListener
import o.ImageLoader
import o.ViewBindingAdapters
import o.setBackgroundResource
import o.setChatMessageTouchListener
import o.setSrcResource
import o.setTooltip

/**
 * Holds the card's views as public fields and the bound view model. Subclasses decide how bind
 * turns the model into view state, and setContestCard routes the including row's call into bind.
 */
abstract class DynamicChatContestCardBinding : o.ChatDynamicContestCardBinding {
    /**
     * Every view field is nullable in type, yet Impl's constructor dereferences each one with !!,
     * so a layout that lacks any of these views fails while the binding is built. contestCardVM,
     * below them, is the one mutable field and is replaced by each bind.
     */
    @JvmField
    val rootLayout: ConstraintLayout?
    @JvmField
    val team1NameView: D11TextView?
    @JvmField
    val team2NameView: D11TextView?
    @JvmField
    val contestEntrySizeIconView: ImageView?
    @JvmField
    val team1FlagView: ImageView?
    @JvmField
    val team2FlagView: ImageView?
    @JvmField
    val userWonIconView: ImageView?
    @JvmField
    val shellLoader3Binding: LayoutDynamicContestCardShellLoaderBinding?
    @JvmField
    val joinButtonLayout: ConstraintLayout?
    @JvmField
    val joinedLayout: ConstraintLayout?
    @JvmField
    val notJoinedLayout: ConstraintLayout?
    @JvmField
    val shellLoader2Binding: LayoutDynamicContestCardShellLoaderBinding?
    @JvmField
    val shellLoader1Binding: LayoutDynamicContestCardShellLoaderBinding?
    @JvmField
    val centreTextView: D11TextView?
    @JvmField
    val contestNameView: D11TextView?
    @JvmField
    val countDownTimerView: CountDownTimerTextView?
    @JvmField
    val tvEndTextView: D11TextView?
    @JvmField
    val contestEntryTextView: D11TextView?
    @JvmField
    val highestRankLabelView: D11TextView?
    @JvmField
    val joinButtonView: D11TextView?
    @JvmField
    val tvLabelCentreView: D11TextView?
    @JvmField
    val tvLabelEndView: D11TextView?
    @JvmField
    val matchStatusView: D11TextView?
    @JvmField
    val prizePoolLabelView: D11TextView?
    @JvmField
    val prizePoolTextView: D11TextView?
    @JvmField
    val slugNameView: D11TextView?
    @JvmField
    val sameTeamRefundLabelView: D11TextView?
    @JvmField
    val winningRankView: D11TextView?
    @JvmField
    val tourNameView: D11TextView?
    @JvmField
    val winningRankAltView: D11TextView?
    @JvmField
    val winningAmountView: D11TextView?
    @JvmField
    val winningLayout: ConstraintLayout?
    @JvmField
    @Bindable
    protected var contestCardVM: DynamicChatContestCardVM? = null

    /**
     * Hands bindingComponent, the root view and the count of observable slots to the base binding,
     * then stores each view exactly as given. Impl passes 34 as localFieldCount, one slot for each
     * ObservableField it watches, numbered 0 to 33 in onFieldChange.
     */
    protected constructor(bindingComponent: Any?, root: View?, localFieldCount: Int, rootLayout: ConstraintLayout?, team1NameView: D11TextView?, team2NameView: D11TextView?, contestEntrySizeIconView: ImageView?, team1FlagView: ImageView?, team2FlagView: ImageView?, userWonIconView: ImageView?, shellLoader3Binding: LayoutDynamicContestCardShellLoaderBinding?, joinButtonLayout: ConstraintLayout?, joinedLayout: ConstraintLayout?, notJoinedLayout: ConstraintLayout?, shellLoader2Binding: LayoutDynamicContestCardShellLoaderBinding?,
                shellLoader1Binding: LayoutDynamicContestCardShellLoaderBinding?, centreTextView: D11TextView?, contestNameView: D11TextView?, countDownTimerView: CountDownTimerTextView?, tvEndTextView: D11TextView?, contestEntryTextView: D11TextView?, highestRankLabelView: D11TextView?, joinButtonView: D11TextView?, tvLabelCentreView: D11TextView?, tvLabelEndView: D11TextView?, matchStatusView: D11TextView?, prizePoolLabelView: D11TextView?, prizePoolTextView: D11TextView?, slugNameView: D11TextView?, sameTeamRefundLabelView: D11TextView?, winningRankView: D11TextView?,
                tourNameView: D11TextView?, winningRankAltView: D11TextView?, winningAmountView: D11TextView?, winningLayout: ConstraintLayout?) : super(bindingComponent, root, localFieldCount) {
        this.rootLayout = rootLayout
        this.team1NameView = team1NameView
        this.team2NameView = team2NameView
        this.contestEntrySizeIconView = contestEntrySizeIconView
        this.team1FlagView = team1FlagView
        this.team2FlagView = team2FlagView
        this.userWonIconView = userWonIconView
        this.shellLoader3Binding = shellLoader3Binding
        this.joinButtonLayout = joinButtonLayout
        this.joinedLayout = joinedLayout
        this.notJoinedLayout = notJoinedLayout
        this.shellLoader2Binding = shellLoader2Binding
        this.shellLoader1Binding = shellLoader1Binding
        this.centreTextView = centreTextView
        this.contestNameView = contestNameView
        this.countDownTimerView = countDownTimerView
        this.tvEndTextView = tvEndTextView
        this.contestEntryTextView = contestEntryTextView
        this.highestRankLabelView = highestRankLabelView
        this.joinButtonView = joinButtonView
        this.tvLabelCentreView = tvLabelCentreView
        this.tvLabelEndView = tvLabelEndView
        this.matchStatusView = matchStatusView
        this.prizePoolLabelView = prizePoolLabelView
        this.prizePoolTextView = prizePoolTextView
        this.slugNameView = slugNameView
        this.sameTeamRefundLabelView = sameTeamRefundLabelView
        this.winningRankView = winningRankView
        this.tourNameView = tourNameView
        this.winningRankAltView = winningRankAltView
        this.winningAmountView = winningAmountView
        this.winningLayout = winningLayout
    }
    
    /**
     * In Impl this stores the model and schedules a rebind rather than touching views directly. A
     * null model is accepted, and the next pass then pushes null, 0 or false values to the views.
     */
    abstract fun bind(dynamicChatContestCardVM: DynamicChatContestCardVM?)

    /** The card as the message rows that include it hand it over. */
    override fun setContestCard(contestCard: DynamicChatContestCardVM?) = bind(contestCard)
    
    /**
     * Base for a binding whose only bindable state is a click listener; it adds no views and no
     * rebind logic of its own.
     */
    abstract class ClickListenerBinding : ViewDataBinding {
        @JvmField
        @Bindable
        protected var clickListener: View.OnClickListener? = null
        protected constructor(bindingComponent: Any?, root: View?, localFieldCount: Int) : super(bindingComponent, root, localFieldCount)
    }
    
    /**
     * Constructor maps views and schedules a full pass; field callbacks and bind only mark dirty
     * bits; executeBindings consumes the bits and updates views. Nothing reaches a view outside
     * executeBindings.
     */
    open class Impl : DynamicChatContestCardBinding {
        /**
         * Created on first need inside executeBindings and then reused for every later model;
         * setValue swaps the model it calls on each pass.
         */
        private var infoButtonClickHandler: InfoButtonClickHandler? = null
        /**
         * Bits 0 to 33 each mark one ObservableField; for example onTourNameChanged sets 16384,
         * which is 2^14, bit 14. Bit 34 means a new model and bit 35 a full invalidate. Bits 36
         * and 37 are only ever added to a local copy inside executeBindings. It starts at -1L, so
         * every bit reads as set until the constructor's invalidateAll replaces it.
         */
        private var dirtyFlags: Long = -1L
        /**
         * Root of the mapped layout, taken from slot 0; it receives the long-press touch listener.
         */
        private val contestCardLayout: ConstraintLayout
        /**
         * Holds the info button; the tooltip text, its show flag and the click handler are all
         * attached to this container.
         */
        private val infoButtonContainer: LinearLayoutCompat
        
        /**
         * Maps the root view into a 45-slot array using the include and id tables in the
         * companion, then hands that array to the private constructor.
         */
        constructor(component: DataBindingComponent?, view: View?) : this(component, view, mapBindings(component, view, 45, Companion.includedLayouts, Companion.viewsWithIds))
        
        /**
         * Casts fixed slots of the mapped array into the view fields, so slot order must match the
         * layout. For example, slot 3 is the countdown timer, slot 15 is rootLayout and slots 31
         * to 33 are the three loader includes. localFieldCount is passed as 34.
         */
        private constructor(component: DataBindingComponent?, view: View?, objects: Array<Any?>) : super(component, view, 34, objects[15] as ConstraintLayout?, objects[7] as D11TextView?, objects[8] as D11TextView?, objects[23] as ImageView?, objects[5] as ImageView?, objects[6] as ImageView?, objects[12] as ImageView?, objects[33] as LayoutDynamicContestCardShellLoaderBinding?, objects[20] as ConstraintLayout?, objects[9] as ConstraintLayout?, objects[19] as ConstraintLayout?, objects[32] as LayoutDynamicContestCardShellLoaderBinding?, objects[31] as LayoutDynamicContestCardShellLoaderBinding?, objects[30] as D11TextView?, objects[22] as D11TextView?, objects[3] as CountDownTimerTextView?, objects[28] as D11TextView?, objects[24] as D11TextView?, objects[13] as D11TextView?, objects[21] as D11TextView?, objects[29] as D11TextView?, objects[27] as D11TextView?, objects[4] as D11TextView?, objects[25] as D11TextView?, objects[26] as D11TextView?, objects[2] as D11TextView?, objects[17] as D11TextView?, objects[18] as D11TextView?, objects[1] as D11TextView?, objects[14] as D11TextView?, objects[11] as D11TextView?, objects[10] as ConstraintLayout?) {
            // Clears the tag the layout used to mark this view for mapping; each bound view gets
            // the same treatment below.
            this.rootLayout!!.setTag(null)
            this.team1NameView!!.setTag(null)
            this.team2NameView!!.setTag(null)
            this.contestEntrySizeIconView!!.setTag(null)
            this.team1FlagView!!.setTag(null)
            this.team2FlagView!!.setTag(null)
            this.userWonIconView!!.setTag(null)
            // Attaches the included loader binding to this one as a child binding. The same is
            // done for loaders 2 and 1 further down.
            setContainedBinding(this.shellLoader3Binding)
            this.joinButtonLayout!!.setTag(null)
            this.joinedLayout!!.setTag(null)
            // The root is non-null by type, so a missing or mistyped slot 0 fails at this cast.
            this.contestCardLayout = objects[0] as ConstraintLayout
            this.contestCardLayout.setTag(null)
            this.infoButtonContainer = objects[16] as LinearLayoutCompat
            this.infoButtonContainer.setTag(null)
            this.notJoinedLayout!!.setTag(null)
            setContainedBinding(this.shellLoader2Binding)
            setContainedBinding(this.shellLoader1Binding)
            this.centreTextView!!.setTag(null)
            this.contestNameView!!.setTag(null)
            this.countDownTimerView!!.setTag(null)
            this.tvEndTextView!!.setTag(null)
            this.contestEntryTextView!!.setTag(null)
            this.highestRankLabelView!!.setTag(null)
            this.joinButtonView!!.setTag(null)
            this.tvLabelCentreView!!.setTag(null)
            this.tvLabelEndView!!.setTag(null)
            this.matchStatusView!!.setTag(null)
            this.prizePoolLabelView!!.setTag(null)
            this.prizePoolTextView!!.setTag(null)
            this.slugNameView!!.setTag(null)
            this.sameTeamRefundLabelView!!.setTag(null)
            this.winningRankView!!.setTag(null)
            this.tourNameView!!.setTag(null)
            this.winningRankAltView!!.setTag(null)
            this.winningAmountView!!.setTag(null)
            this.winningLayout!!.setTag(null)
            // Links the root view to this binding so the binding can later be looked up from the
            // view.
            setRootTag(view)
            // Schedules the first full pass; without it, the views would show only layout defaults
            // until a variable or field changed.
            invalidateAll()
        }
        
        /**
         * Replaces, rather than ORs, the mask with 2^35 (34359738368). Every dirty test in
         * executeBindings includes bit 35, so this single bit redraws every view, and any field
         * bits pending before are covered by it.
         */
        override fun invalidateAll() {
            synchronized(this) {
                this.dirtyFlags = 34359738368L
            }
            // The included loaders keep their own dirty state, so each is invalidated separately
            // before the rebind request schedules executeBindings.
            this.shellLoader1Binding!!.invalidateAll()
            this.shellLoader2Binding!!.invalidateAll()
            this.shellLoader3Binding!!.invalidateAll()
            requestRebind()
        }
        
        /**
         * Returns true if this binding still has dirty bits or if any of the three included
         * loaders has pending work. The lock guards only the read of dirtyFlags; the loaders are
         * asked outside it.
         */
        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (this.dirtyFlags != 0L) {
                    return true
                }
            }
            if (this.shellLoader1Binding!!.hasPendingBindings()) {
                return true
            }
            if (this.shellLoader2Binding!!.hasPendingBindings()) {
                return true
            }
            return if (this.shellLoader3Binding!!.hasPendingBindings()) {
                true
            } else false
        }
        
        /**
         * Variable id 14 is the card view model and is routed through bind. Any other id returns
         * false, which is setVariable's answer for an id this binding does not own. This 14 is a
         * variable id, separate from field slot 14 in onFieldChange.
         */
        override fun setVariable(i: Int, obj: Any?): Boolean {
            if (14 != i) {
                return false
            }
            bind(obj as DynamicChatContestCardVM?)
            return true
        }
        
        /**
         * Stores the model before raising bit 34 (17179869184, 2^34), so the scheduled
         * executeBindings reads the new model. Bit 34 sits in every mask, so a new model redraws
         * every view and re-registers every field listener. notifyPropertyChanged(14) tells
         * observers of this binding's bindable property.
         */
        override fun bind(dynamicChatContestCardVM: DynamicChatContestCardVM?) {
            this.contestCardVM = dynamicChatContestCardVM
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 17179869184L
            }
            notifyPropertyChanged(14)
            super.requestRebind()
        }
        
        /**
         * Passes the same owner to the three included loaders so they observe with the card's
         * lifecycle as well.
         */
        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            super.setLifecycleOwner(lifecycleOwner)
            this.shellLoader1Binding!!.setLifecycleOwner(lifecycleOwner)
            this.shellLoader2Binding!!.setLifecycleOwner(lifecycleOwner)
            this.shellLoader3Binding!!.setLifecycleOwner(lifecycleOwner)
        }
        
        /**
         * Called when a registered field changes: i is the registration slot given to
         * updateRegistration, and i2 is the property id reported by the field. Slots 0 to 33 map
         * one-to-one onto bits 0 to 33, and any other slot returns false.
         */
        override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
            when (i) {
                0 -> return onContestEntrySizeIconChanged(i2)
                1 -> return onTvEndTextValueChanged(i2)
                2 -> return onDynamicDataLoadingChanged(i2)
                3 -> return onPrizePoolShellLoadingVisibilityChanged(i2)
                4 -> return onSameTeamTagVisibilityChanged(i2)
                5 -> return onWinningLayoutVisibilityChanged(i2)
                6 -> return onCountDownTimerVisibilityChanged(i2)
                7 -> return onUnbound7Changed(i2)
                8 -> return onJoinedLayoutVisibilityChanged(i2)
                9 -> return onPrizePoolTextVisibilityChanged(i2)
                10 -> return onJoinButtonVisibilityChanged(i2)
                11 -> return onContestEntryTextChanged(i2)
                12 -> return onJoinButtonBackgroundResourceChanged(i2)
                13 -> return onNotJoinedLayoutVisibilityChanged(i2)
                14 -> return onTourNameChanged(i2)
                15 -> return onUnbound15Changed(i2)
                16 -> return onSameTeamRefundLabelChanged(i2)
                17 -> return onRoundLockTimerDateChanged(i2)
                18 -> return onJoinButtonTextColorChanged(i2)
                19 -> return onWinningRankChanged(i2)
                20 -> return onTvLabelCentreChanged(i2)
                21 -> return onSameTeamRefundToolTipMessageChanged(i2)
                22 -> return onUnbound22Changed(i2)
                23 -> return onMatchStatusColorChanged(i2)
                24 -> return onShowHighestRankLabelChanged(i2)
                25 -> return onDataLoadedChanged(i2)
                26 -> return onWinningAmountTextChanged(i2)
                27 -> return onJoinButtonTextChanged(i2)
                28 -> return onShouldShowStrTooltipChanged(i2)
                29 -> return onMatchStatusTextChanged(i2)
                30 -> return onTvLabelEndChanged(i2)
                31 -> return onPrizePoolTextChanged(i2)
                32 -> return onHasUserWonChanged(i2)
                33 -> return onTvCentreTextValueChanged(i2)
                else -> return false
            }
        }
        
        /**
         * ObservableField reports its own changes with property id 0, so only that id marks bit 0
         * (value 1) and returns true, which lets the base binding request a rebind. Other ids
         * return false and leave the mask alone. Every handler below follows this pattern with its
         * own bit.
         */
        private fun onContestEntrySizeIconChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1
                }
                return true
            }
            return false
        }
        
        private fun onTvEndTextValueChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 2 (value 4) belongs to dynamicDataLoading. It is part of the loading mask, so a
         * change here also reconsiders the three-way shell-loader decision.
         */
        private fun onDynamicDataLoadingChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4
                }
                return true
            }
            return false
        }
        
        private fun onPrizePoolShellLoadingVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8
                }
                return true
            }
            return false
        }
        
        private fun onSameTeamTagVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 16
                }
                return true
            }
            return false
        }
        
        private fun onWinningLayoutVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 32
                }
                return true
            }
            return false
        }
        
        private fun onCountDownTimerVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 64
                }
                return true
            }
            return false
        }
        
        private fun onUnbound7Changed(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 128
                }
                return true
            }
            return false
        }
        
        private fun onJoinedLayoutVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 256
                }
                return true
            }
            return false
        }
        
        private fun onPrizePoolTextVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 512
                }
                return true
            }
            return false
        }
        
        private fun onJoinButtonVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1024
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 11: 2048 is 2^11, matching slot 11 in onFieldChange.
         */
        private fun onContestEntryTextChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2048
                }
                return true
            }
            return false
        }
        
        private fun onJoinButtonBackgroundResourceChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4096
                }
                return true
            }
            return false
        }
        
        private fun onNotJoinedLayoutVisibilityChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8192
                }
                return true
            }
            return false
        }
        
        private fun onTourNameChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 16384
                }
                return true
            }
            return false
        }
        
        private fun onUnbound15Changed(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 32768
                }
                return true
            }
            return false
        }
        
        private fun onSameTeamRefundLabelChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 65536
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 17 (131072) triggers only the countdown date update; the countdown listener itself
         * is re-read only on bits 34 and 35.
         */
        private fun onRoundLockTimerDateChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 131072
                }
                return true
            }
            return false
        }
        
        private fun onJoinButtonTextColorChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 262144
                }
                return true
            }
            return false
        }
        
        private fun onWinningRankChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 524288
                }
                return true
            }
            return false
        }
        
        private fun onTvLabelCentreChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1048576
                }
                return true
            }
            return false
        }
        
        private fun onSameTeamRefundToolTipMessageChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2097152
                }
                return true
            }
            return false
        }
        
        private fun onUnbound22Changed(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4194304
                }
                return true
            }
            return false
        }
        
        private fun onMatchStatusColorChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8388608
                }
                return true
            }
            return false
        }
        
        private fun onShowHighestRankLabelChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 16777216
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 25 belongs to isDataLoaded. It is also part of the 0xc02000004 mask, so a change
         * here re-reads dynamicDataLoading before the loaded state is checked.
         */
        private fun onDataLoadedChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 33554432
                }
                return true
            }
            return false
        }
        
        private fun onWinningAmountTextChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 67108864
                }
                return true
            }
            return false
        }
        
        private fun onJoinButtonTextChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 134217728
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 28 (268435456) shares a block with bit 21. Either one makes executeBindings re-read
         * both tooltip fields and re-attach the tooltip.
         */
        private fun onShouldShowStrTooltipChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 268435456
                }
                return true
            }
            return false
        }
        
        private fun onMatchStatusTextChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 536870912
                }
                return true
            }
            return false
        }
        
        private fun onTvLabelEndChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1073741824
                }
                return true
            }
            return false
        }
        
        /**
         * 2^31 does not fit a positive Int, hence the Long literal; bits 31 to 33 all use Long
         * values.
         */
        private fun onPrizePoolTextChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2147483648L
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 32 (4294967296) drives only the won icon's visibility.
         */
        private fun onHasUserWonChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 4294967296L
                }
                return true
            }
            return false
        }
        
        /**
         * Bit 33 (8589934592) is the last field slot, directly below the new-model bit 34.
         */
        private fun onTvCentreTextValueChanged(i: Int): Boolean {
            if (i == 0) {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 8589934592L
                }
                return true
            }
            return false
        }
        
        /**
         * Runs when a scheduled rebind fires. The mask is taken and zeroed under the lock, so a
         * field that changes during the pass sets fresh bits and causes another pass instead of
         * being lost. Each read block tests its own field bit together with 0xc00000000 (bits 34
         * and 35), reads the value and re-registers the field. A second run of blocks then pushes
         * those values to the views.
         */
        override fun executeBindings() {
            // A var because the loading branch adds bit 36 or 37 to this local copy; dirtyFlags
            // itself never holds those bits.
            var flags = synchronized(this) {
                val pending = this.dirtyFlags
                this.dirtyFlags = 0L
                pending
            }
            // Read once, so the whole pass works with this one reference even if bind replaces the
            // model meanwhile.
            val dynamicChatContestCardVM = this.contestCardVM
            // With a null model, every block still runs on bit 34 or 35, and these defaults (null,
            // 0 or false) are what reach the views.
            var viewLongPressListener: IMessageViewTouchListener? = null
            var hasUserWon: Boolean? = null
            var team2Name: String? = null
            var onDynamicJoinButtonClicked: ClickAction<ClickResult>? = null
            var prizePoolLabel: String? = null
            var team1Name: String? = null
            var slugName: String? = null
            var sameTeamTagVisible: Boolean? = null
            var contestEntrySizeIcon = 0
            var countDowntimerListener: CountdownTimerListener? = null
            var contestName: String? = null
            var joinButtonTextColor = 0
            var dynamicDataLoading = false
            var joinButtonText: CharSequence? = null
            var joinButtonBackground = 0
            var team2Flag: String? = null
            var showHighestRankLabel: Boolean? = null
            var matchStatusVisible = false
            var joinedLayoutVisible: Boolean? = null
            var sameTeamRefundToolTipMessage: String? = null
            var team1Flag: String? = null
            var contestEntryText: String? = null
            var tvEndText: String? = null
            var roundLockTimerDate: Date? = null
            var countDownTimerVisible: Boolean? = null
            var tvCentreText: String? = null
            var prizePoolShellLoading: Boolean? = null
            var notJoinedLayoutVisible: Boolean? = null
            var showStrTooltip: Boolean? = null
            var infoClickHandler: InfoButtonClickHandler? = null
            var tvLabelCentre: String? = null
            var tvLabelEnd: String? = null
            var matchStatusText: String? = null
            var matchStatusColor = 0
            var prizePoolText: String? = null
            var sameTeamRefundLabel: String? = null
            var winningRank: CharSequence? = null
            var tourName: String? = null
            var winningAmountText: CharSequence? = null
            var winningLayoutVisible: Boolean? = null
            var prizePoolTextVisible: Boolean? = null
            var joinButtonVisible: Boolean? = null
            // 0xfffbf7f7f covers bits 0 to 35 apart from bits 7, 15 and 22. When none of the
            // covered bits are set, all reads below are skipped and the locals keep their
            // defaults.
            if ((flags and 0xfffbf7f7fL) != 0L) {
                // Plain getters and listeners, not observable fields, are read only on bits 34 or
                // 35. Changes to them on an already bound model appear only after the next bind or
                // invalidateAll.
                if ((flags and 0xc00000000L) != 0L && dynamicChatContestCardVM != null) {
                    team1Flag = dynamicChatContestCardVM.getTeam1Flag()
                    contestName = dynamicChatContestCardVM.getContestName()
                    team2Flag = dynamicChatContestCardVM.getTeam2Flag()
                    slugName = dynamicChatContestCardVM.getSlugName()
                    team1Name = dynamicChatContestCardVM.getTeam1Name()
                    prizePoolLabel = dynamicChatContestCardVM.getPrizePoolLabel()
                    viewLongPressListener = dynamicChatContestCardVM.viewLongPressListener
                    countDowntimerListener = dynamicChatContestCardVM.countDowntimerListener
                    onDynamicJoinButtonClicked = dynamicChatContestCardVM.onDynamicJoinButtonClicked
                    team2Name = dynamicChatContestCardVM.getTeam2Name()
                }
                // Mask 0xc00000001 is bit 0 plus bits 34 and 35. safeUnbox turns a missing or null
                // icon value into 0.
                if ((flags and 0xc00000001L) != 0L) {
                    val contestEntrySizeIconField: ObservableField<*>? = dynamicChatContestCardVM?.contestEntrySizeIcon
                    // updateRegistration moves slot 0's listener to this field, or drops it when
                    // the model is null. Changes on a previous model's field then no longer dirty
                    // this card.
                    updateRegistration(0, contestEntrySizeIconField)
                    contestEntrySizeIcon = safeUnbox(contestEntrySizeIconField?.get() as Int?)
                }
                if ((flags and 0xc00000002L) != 0L) {
                    val tvEndTextValueField: ObservableField<*>? = dynamicChatContestCardVM?.tvEndTextValue
                    updateRegistration(1, tvEndTextValueField)
                    tvEndText = tvEndTextValueField?.get() as String?
                }
                // 0xc02000004 is bit 2 (dynamicDataLoading), bit 25 (isDataLoaded) and bits 34 and
                // 35. The result is kept for the shell-loader decision after this block.
                val dataLoadingFlags = flags and 0xc02000004L
                if (dataLoadingFlags != 0L) {
                    val dynamicDataLoadingField: ObservableField<*>? = dynamicChatContestCardVM?.dynamicDataLoading
                    updateRegistration(2, dynamicDataLoadingField)
                    dynamicDataLoading = safeUnbox(dynamicDataLoadingField?.get() as Boolean?)
                    if (dataLoadingFlags != 0L) {
                        // Records which branch of the loader decision applies: bit 37 when loading
                        // and bit 36 when not. As a result, isDataLoaded is read only while not
                        // loading; for example, loading false adds bit 36, and the check further
                        // down then reads isDataLoaded.
                        if (dynamicDataLoading) {
                            flags = flags or 0x2000000000L
                        } else {
                            flags = flags or 0x1000000000L
                        }
                    }
                }
                // Mask 0xc00000008 is bit 3 plus 34 and 35. The value stays a nullable Boolean and
                // is handed unchanged to the second loader.
                if ((flags and 0xc00000008L) != 0L) {
                    val prizePoolShellLoadingField: ObservableField<*>? = dynamicChatContestCardVM?.prizePoolShellLoadingVisibility
                    updateRegistration(3, prizePoolShellLoadingField)
                    prizePoolShellLoading = prizePoolShellLoadingField?.get() as Boolean?
                }
                // 0xc10200000 is bit 21 (tooltip message), bit 28 (shouldShowStrTooltip) and bits
                // 34 and 35. Both fields are read and registered together whenever either one
                // changes.
                if ((flags and 0xc10200000L) != 0L) {
                    var toolTipMessageField: ObservableField<*>? = null
                    var showStrTooltipField: ObservableField<*>? = null
                    if (dynamicChatContestCardVM != null) {
                        // The handler object outlives passes; only the model it calls is replaced.
                        var handler = this.infoButtonClickHandler
                        if (handler == null) {
                            handler = InfoButtonClickHandler()
                            this.infoButtonClickHandler = handler
                        }
                        // setValue returns the handler for a non-null model, so infoClickHandler
                        // is null only when the model is null.
                        infoClickHandler = handler.setValue(dynamicChatContestCardVM)
                        toolTipMessageField = dynamicChatContestCardVM.sameTeamRefundToolTipMessage
                        showStrTooltipField = dynamicChatContestCardVM.shouldShowStrTooltip
                    }
                    // With a null model both fields are null, which drops the listeners on slots
                    // 21 and 28.
                    updateRegistration(21, toolTipMessageField)
                    updateRegistration(28, showStrTooltipField)
                    sameTeamRefundToolTipMessage = toolTipMessageField?.get() as String?
                    showStrTooltip = showStrTooltipField?.get() as Boolean?
                }
                // Mask 0xc00000010 is bit 4 plus 34 and 35; the value later sets rootLayout's
                // visibility.
                if ((flags and 0xc00000010L) != 0L) {
                    val sameTeamTagField: ObservableField<*>? = dynamicChatContestCardVM?.sameTeamTagVisibility
                    updateRegistration(4, sameTeamTagField)
                    sameTeamTagVisible = sameTeamTagField?.get() as Boolean?
                }
                if ((flags and 0xc00000020L) != 0L) {
                    val winningLayoutField: ObservableField<*>? = dynamicChatContestCardVM?.winningLayoutVisibility
                    updateRegistration(5, winningLayoutField)
                    winningLayoutVisible = winningLayoutField?.get() as Boolean?
                }
                // Mask 0xc00000040 is bit 6 plus 34 and 35. Example: a null timer visibility
                // unboxes to false, so matchStatusVisible becomes true; a true timer visibility
                // gives false.
                if ((flags and 0xc00000040L) != 0L) {
                    val countDownTimerField: ObservableField<*>? = dynamicChatContestCardVM?.countDownTimerVisibility
                    updateRegistration(6, countDownTimerField)
                    countDownTimerVisible = countDownTimerField?.get() as Boolean?
                    // the match status shows whenever the countdown timer is hidden
                    matchStatusVisible = !safeUnbox(countDownTimerVisible)
                }
                if ((flags and 0xc00000100L) != 0L) {
                    val joinedLayoutField: ObservableField<*>? = dynamicChatContestCardVM?.joinedLayoutVisibility
                    updateRegistration(8, joinedLayoutField)
                    joinedLayoutVisible = joinedLayoutField?.get() as Boolean?
                }
                if ((flags and 0xc00000200L) != 0L) {
                    val prizePoolTextVisibilityField: ObservableField<*>? = dynamicChatContestCardVM?.prizePoolTextVisibility
                    updateRegistration(9, prizePoolTextVisibilityField)
                    prizePoolTextVisible = prizePoolTextVisibilityField?.get() as Boolean?
                }
                // Mask 0xc00000400 is bit 10 plus 34 and 35; one value later drives both the join
                // layout and the join button.
                if ((flags and 0xc00000400L) != 0L) {
                    val joinButtonVisibilityField: ObservableField<*>? = dynamicChatContestCardVM?.joinButtonVisibility
                    updateRegistration(10, joinButtonVisibilityField)
                    joinButtonVisible = joinButtonVisibilityField?.get() as Boolean?
                }
                if ((flags and 0xc00000800L) != 0L) {
                    val contestEntryTextField: ObservableField<*>? = dynamicChatContestCardVM?.contestEntryText
                    updateRegistration(11, contestEntryTextField)
                    contestEntryText = contestEntryTextField?.get() as String?
                }
                // safeUnbox turns a null background id into 0, and that 0 is still passed to
                // setBackgroundResource later.
                if ((flags and 0xc00001000L) != 0L) {
                    val joinButtonBackgroundField: ObservableField<*>? = dynamicChatContestCardVM?.joinButtonBackgroundResource
                    updateRegistration(12, joinButtonBackgroundField)
                    joinButtonBackground = safeUnbox(joinButtonBackgroundField?.get() as Int?)
                }
                if ((flags and 0xc00002000L) != 0L) {
                    val notJoinedLayoutField: ObservableField<*>? = dynamicChatContestCardVM?.notJoinedLayoutVisibility
                    updateRegistration(13, notJoinedLayoutField)
                    notJoinedLayoutVisible = notJoinedLayoutField?.get() as Boolean?
                }
                if ((flags and 0xc00004000L) != 0L) {
                    val tourNameField: ObservableField<*>? = dynamicChatContestCardVM?.tourName
                    updateRegistration(14, tourNameField)
                    tourName = tourNameField?.get() as String?
                }
                if ((flags and 0xc00010000L) != 0L) {
                    val sameTeamRefundLabelField: ObservableField<*>? = dynamicChatContestCardVM?.sameTeamRefundLabel
                    updateRegistration(16, sameTeamRefundLabelField)
                    sameTeamRefundLabel = sameTeamRefundLabelField?.get() as String?
                }
                if ((flags and 0xc00020000L) != 0L) {
                    // A Date that is forwarded to the countdown view only when bit 17 or a
                    // whole-card bit is set.
                    val roundLockTimerDateField: ObservableField<*>? = dynamicChatContestCardVM?.roundLockTimerDate
                    updateRegistration(17, roundLockTimerDateField)
                    roundLockTimerDate = roundLockTimerDateField?.get() as Date?
                }
                // Read as an Int and unboxed, so a null field yields color 0 for the join text.
                if ((flags and 0xc00040000L) != 0L) {
                    val joinButtonTextColorField: ObservableField<*>? = dynamicChatContestCardVM?.joinButtonTextColor
                    updateRegistration(18, joinButtonTextColorField)
                    joinButtonTextColor = safeUnbox(joinButtonTextColorField?.get() as Int?)
                }
                // Read as a CharSequence rather than a String; the same value later feeds two rank
                // views.
                if ((flags and 0xc00080000L) != 0L) {
                    val winningRankField: ObservableField<*>? = dynamicChatContestCardVM?.winningRank
                    updateRegistration(19, winningRankField)
                    winningRank = winningRankField?.get() as CharSequence?
                }
                if ((flags and 0xc00100000L) != 0L) {
                    val tvLabelCentreField: ObservableField<*>? = dynamicChatContestCardVM?.tvLabelCentre
                    updateRegistration(20, tvLabelCentreField)
                    tvLabelCentre = tvLabelCentreField?.get() as String?
                }
                // Mask 0xc00800000 is bit 23 plus 34 and 35; a null color unboxes to 0.
                if ((flags and 0xc00800000L) != 0L) {
                    val matchStatusColorField: ObservableField<*>? = dynamicChatContestCardVM?.matchStatusColor
                    updateRegistration(23, matchStatusColorField)
                    matchStatusColor = safeUnbox(matchStatusColorField?.get() as Int?)
                }
                if ((flags and 0xc01000000L) != 0L) {
                    val showHighestRankLabelField: ObservableField<*>? = dynamicChatContestCardVM?.showHighestRankLabel
                    updateRegistration(24, showHighestRankLabelField)
                    showHighestRankLabel = showHighestRankLabelField?.get() as Boolean?
                }
                // Mask 0xc04000000 is bit 26 plus 34 and 35; kept as a CharSequence for the
                // winnings view.
                if ((flags and 0xc04000000L) != 0L) {
                    val winningAmountTextField: ObservableField<*>? = dynamicChatContestCardVM?.winningAmountText
                    updateRegistration(26, winningAmountTextField)
                    winningAmountText = winningAmountTextField?.get() as CharSequence?
                }
                if ((flags and 0xc08000000L) != 0L) {
                    val joinButtonTextField: ObservableField<*>? = dynamicChatContestCardVM?.joinButtonText
                    updateRegistration(27, joinButtonTextField)
                    joinButtonText = joinButtonTextField?.get() as CharSequence?
                }
                if ((flags and 0xc20000000L) != 0L) {
                    val matchStatusTextField: ObservableField<*>? = dynamicChatContestCardVM?.matchStatusText
                    updateRegistration(29, matchStatusTextField)
                    matchStatusText = matchStatusTextField?.get() as String?
                }
                if ((flags and 0xc40000000L) != 0L) {
                    val tvLabelEndField: ObservableField<*>? = dynamicChatContestCardVM?.tvLabelEnd
                    updateRegistration(30, tvLabelEndField)
                    tvLabelEnd = tvLabelEndField?.get() as String?
                }
                // Mask 0xc80000000 is bit 31 plus bits 34 and 35.
                if ((flags and 0xc80000000L) != 0L) {
                    val prizePoolTextField: ObservableField<*>? = dynamicChatContestCardVM?.prizePoolText
                    updateRegistration(31, prizePoolTextField)
                    prizePoolText = prizePoolTextField?.get() as String?
                }
                // 0xd00000000 is bit 32 plus bits 34 and 35, since 0xd is binary 1101 in the ninth
                // hex digit.
                if ((flags and 0xd00000000L) != 0L) {
                    val hasUserWonField: ObservableField<*>? = dynamicChatContestCardVM?.hasUserWon
                    updateRegistration(32, hasUserWonField)
                    hasUserWon = hasUserWonField?.get() as Boolean?
                }
                // 0xe00000000 is bit 33 plus bits 34 and 35.
                if ((flags and 0xe00000000L) != 0L) {
                    val tvCentreTextValueField: ObservableField<*>? = dynamicChatContestCardVM?.tvCentreTextValue
                    updateRegistration(33, tvCentreTextValueField)
                    tvCentreText = tvCentreTextValueField?.get() as String?
                }
            }
            // shell loaders show while dynamic data loads or while no loaded state is set
            var showShellLoader: Boolean
            // Bit 36 is set only when dynamicDataLoading was read as false. Otherwise isDataLoaded
            // is not read in this pass and its registration is left as it was.
            if ((flags and 0x1000000000L) != 0L) {
                val dataLoadedField: ObservableField<*>? = dynamicChatContestCardVM?.isDataLoaded
                updateRegistration(25, dataLoadedField)
                // True only when the field is missing or holds null; both true and false count as
                // a set state. Example: isDataLoaded false while not loading gives false, so no
                // loader.
                showShellLoader = (dataLoadedField?.get() as Boolean?) == null
            } else {
                showShellLoader = false
            }
            // Same mask as dataLoadingFlags; when none of its bits are set, the loader calls below
            // are skipped.
            val shellLoaderFlags = flags and 0xc02000004L
            if (shellLoaderFlags != 0L) {
                // Loading overrides the loaded check: a true dynamicDataLoading forces the loaders
                // on whatever isDataLoaded holds.
                if (dynamicDataLoading) {
                    showShellLoader = true
                }
            } else {
                showShellLoader = false
            }
            // rootLayout, slot 15, takes its visibility from sameTeamTagVisibility.
            if ((flags and 0xc00000010L) != 0L) {
                ViewBindingAdapters.setVisibility(this.rootLayout, sameTeamTagVisible)
            }
            // Runs only for a new model or a full invalidate; every view here is fed from the
            // plain getters and listeners read at the top.
            if ((flags and 0xc00000000L) != 0L) {
                TextViewBindingAdapter.setText(this.team1NameView, team1Name)
                TextViewBindingAdapter.setText(this.team2NameView, team2Name)
                // The same default flag drawable is passed in two argument positions and is looked
                // up from the view's own context on each of these passes.
                ImageLoader.loadImageWithTags(this.team1FlagView, team1Flag, AppCompatResources.getDrawable(this.team1FlagView!!.getContext(), R.drawable.new_flag_default), AppCompatResources.getDrawable(this.team1FlagView!!.getContext(), R.drawable.new_flag_default), false, null, null, null)
                ImageLoader.loadImageWithTags(this.team2FlagView, team2Flag, AppCompatResources.getDrawable(this.team2FlagView!!.getContext(), R.drawable.new_flag_default), AppCompatResources.getDrawable(this.team2FlagView!!.getContext(), R.drawable.new_flag_default), false, null, null, null)
                // The long-press listener goes on the root card layout rather than on a child
                // view.
                setChatMessageTouchListener(this.contestCardLayout, viewLongPressListener)
                TextViewBindingAdapter.setText(this.contestNameView, contestName)
                // Attaches the model's countdown listener; the target date is set separately under
                // bit 17.
                CountDownTimerBindings.setCountdownListener(this.countDownTimerView, countDowntimerListener)
                // The model's join action is bound to the join text view, whose visibility is also
                // set from joinButtonVisibility.
                ViewBindingAdapters.bindAction(this.joinButtonView, onDynamicJoinButtonClicked)
                TextViewBindingAdapter.setText(this.prizePoolLabelView, prizePoolLabel)
                TextViewBindingAdapter.setText(this.slugNameView, slugName)
            }
            if ((flags and 0xc00000001L) != 0L) {
                // Passes the unboxed icon value, 0 when missing or null.
                setSrcResource(this.contestEntrySizeIconView, contestEntrySizeIcon)
            }
            // Only bit 32 or a whole-card bit shows or hides the won icon.
            if ((flags and 0xd00000000L) != 0L) {
                ViewBindingAdapters.setVisibility(this.userWonIconView, hasUserWon)
            }
            // Loaders 1 and 3 follow the combined loading decision; loader 2 is driven only by
            // prizePoolShellLoadingVisibility further down.
            if (shellLoaderFlags != 0L) {
                this.shellLoader3Binding!!.setShowLoader(showShellLoader)
                this.shellLoader1Binding!!.setShowLoader(showShellLoader)
            }
            if ((flags and 0xc00000400L) != 0L) {
                // The layout and the button are shown or hidden together from one value.
                ViewBindingAdapters.setVisibility(this.joinButtonLayout, joinButtonVisible)
                ViewBindingAdapters.setVisibility(this.joinButtonView, joinButtonVisible)
            }
            if ((flags and 0xc00000100L) != 0L) {
                ViewBindingAdapters.setVisibility(this.joinedLayout, joinedLayoutVisible)
            }
            if ((flags and 0xc10200000L) != 0L) {
                val container = this.infoButtonContainer
                // Passes the tooltip message, shouldShowStrTooltip and the click handler together.
                // The handler is wrapped in a lambda that returns ClickResult to fit the expected
                // function type, and a null handler passes null.
                setTooltip(container, null, null, null, sameTeamRefundToolTipMessage, getColorFromResource(container, 2131099810), false, 2131558520, false, false, showStrTooltip, infoClickHandler?.let { handler -> { handler(); ClickResult } }, 0)
            }
            if ((flags and 0xc00002000L) != 0L) {
                ViewBindingAdapters.setVisibility(this.notJoinedLayout, notJoinedLayoutVisible)
            }
            if ((flags and 0xc00000008L) != 0L) {
                // Loader 2 receives the raw nullable Boolean, independent of the loading and
                // loaded fields.
                this.shellLoader2Binding!!.setShowLoader(prizePoolShellLoading)
            }
            if ((flags and 0xe00000000L) != 0L) {
                TextViewBindingAdapter.setText(this.centreTextView, tvCentreText)
            }
            if ((flags and 0xc00000040L) != 0L) {
                // Timer and match status get their visibilities from one field, with
                // matchStatusVisible as the negated, unboxed timer value.
                ViewBindingAdapters.setVisibility(this.countDownTimerView, countDownTimerVisible)
                ViewBindingAdapters.setVisibility(this.matchStatusView, matchStatusVisible)
            }
            if ((flags and 0xc00020000L) != 0L) {
                // Passes the lock date with fixed false and null extras; a null date is passed to
                // the view as well.
                CountDownTimerBindings.setCountdownDate(this.countDownTimerView, roundLockTimerDate, false, null)
            }
            if ((flags and 0xc00000002L) != 0L) {
                TextViewBindingAdapter.setText(this.tvEndTextView, tvEndText)
            }
            if ((flags and 0xc00000800L) != 0L) {
                TextViewBindingAdapter.setText(this.contestEntryTextView, contestEntryText)
            }
            if ((flags and 0xc01000000L) != 0L) {
                ViewBindingAdapters.setVisibility(this.highestRankLabelView, showHighestRankLabel)
            }
            if ((flags and 0xc00001000L) != 0L) {
                // A 0 from a null field is forwarded unchanged.
                setBackgroundResource(this.joinButtonView!!, joinButtonBackground)
            }
            if ((flags and 0xc08000000L) != 0L) {
                TextViewBindingAdapter.setText(this.joinButtonView, joinButtonText)
            }
            if ((flags and 0xc00040000L) != 0L) {
                // TextView.setTextColor takes a color value, not a resource id; a null field
                // yields 0.
                this.joinButtonView!!.setTextColor(joinButtonTextColor)
            }
            if ((flags and 0xc00100000L) != 0L) {
                TextViewBindingAdapter.setText(this.tvLabelCentreView, tvLabelCentre)
            }
            if ((flags and 0xc40000000L) != 0L) {
                TextViewBindingAdapter.setText(this.tvLabelEndView, tvLabelEnd)
            }
            if ((flags and 0xc20000000L) != 0L) {
                TextViewBindingAdapter.setText(this.matchStatusView, matchStatusText)
            }
            if ((flags and 0xc00800000L) != 0L) {
                // Same rule as the join text color: an unboxed color value, 0 when the field is
                // null.
                this.matchStatusView!!.setTextColor(matchStatusColor)
            }
            if ((flags and 0xc00000200L) != 0L) {
                // One value controls both the prize label and the prize text.
                ViewBindingAdapters.setVisibility(this.prizePoolLabelView, prizePoolTextVisible)
                ViewBindingAdapters.setVisibility(this.prizePoolTextView, prizePoolTextVisible)
            }
            if ((flags and 0xc80000000L) != 0L) {
                TextViewBindingAdapter.setText(this.prizePoolTextView, prizePoolText)
            }
            if ((flags and 0xc00010000L) != 0L) {
                TextViewBindingAdapter.setText(this.sameTeamRefundLabelView, sameTeamRefundLabel)
            }
            if ((flags and 0xc00080000L) != 0L) {
                // The same rank goes to two views.
                TextViewBindingAdapter.setText(this.winningRankView, winningRank)
                TextViewBindingAdapter.setText(this.winningRankAltView, winningRank)
            }
            if ((flags and 0xc00004000L) != 0L) {
                TextViewBindingAdapter.setText(this.tourNameView, tourName)
            }
            if ((flags and 0xc04000000L) != 0L) {
                TextViewBindingAdapter.setText(this.winningAmountView, winningAmountText)
            }
            if ((flags and 0xc00000020L) != 0L) {
                // Bit 5 or a whole-card bit shows or hides the winnings section.
                ViewBindingAdapters.setVisibility(this.winningLayout, winningLayoutVisible)
            }
            // Included loaders run their own pending bindings after this card's views. The
            // setShowLoader values given above therefore take effect within this same pass.
            executeBindingsOn(this.shellLoader1Binding)
            executeBindingsOn(this.shellLoader2Binding)
            executeBindingsOn(this.shellLoader3Binding)
        }
        
        /**
         * Function object the tooltip calls; it forwards to the current model's info-button
         * callback.
         */
        class InfoButtonClickHandler : ClickAction<Any?> {
            private var contestCardVM: DynamicChatContestCardVM? = null
            override operator fun invoke(): Any? {
                return handleInfoClick()
            }
            
            /**
             * Returns null for a null model, so the tooltip gets no click action and
             * handleInfoClick's !! is never reached through this path with a null model.
             */
            fun setValue(dynamicChatContestCardVM: DynamicChatContestCardVM?): InfoButtonClickHandler? {
                this.contestCardVM = dynamicChatContestCardVM
                return if (dynamicChatContestCardVM == null) null else this
            }
            
            /**
             * Returns null, and invoke passes that through as its Any? result.
             */
            fun handleInfoClick(): ClickResult? {
                this.contestCardVM!!.onStrInfoButtonClickedCallback()
                return null
            }
        }
        
        /**
         * Shared tables for every instance, built once when the companion is initialized.
         */
        companion object {
            private val includedLayouts: IncludedLayouts
            private val viewsWithIds: SparseIntArray

            init {
                // 45 slots, matching the array size passed to mapBindings.
                includedLayouts = IncludedLayouts(45)
                // At root slot 0, three includes of the same loader layout go into slots 31, 32
                // and 33, which the constructor reads as loaders 1, 2 and 3.
                includedLayouts.setIncludes(0, arrayOf<String?>("layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader"), intArrayOf(31, 32, 33), intArrayOf(2131558791, 2131558791, 2131558791))
                // Views found by id rather than by tag fill slots 34 to 44; the constructor reads
                // none of those slots.
                viewsWithIds = SparseIntArray()
                viewsWithIds.put(2131363586, 34)
                viewsWithIds.put(2131362291, 35)
                viewsWithIds.put(2131362292, 36)
                viewsWithIds.put(2131364052, 37)
                viewsWithIds.put(2131363021, 38)
                viewsWithIds.put(2131363369, 39)
                viewsWithIds.put(2131362978, 40)
                viewsWithIds.put(2131362730, 41)
                viewsWithIds.put(2131363202, 42)
                viewsWithIds.put(2131364035, 43)
                viewsWithIds.put(2131363300, 44)
            }
        }
    }
}
