/*
 * Binds a ChatMessageVM to a chat bubble row: the message text and link listener, the timestamp, a
 * highlight colour animation and an included reactions layout. Observed changes arrive through
 * onFieldChange, which sets bits in dirtyFlags. executeBindings later takes and clears those bits
 * and redoes only the view updates whose mask matches. Bit 1 is the highlight flag, 2 the view
 * model, 4 the reactions model, 8 the view model's field 48, and 16 a full invalidate.
 */
package o

import android.animation.Animator
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.CustomTextView
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.R
import common.ChatReactionsBinding

open class ChatMessageBindingImpl : ChatMessageBinding {
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 16; it is
     * read and written only under the instance lock.
     */
    private var dirtyFlags: Long = -1L
    private val rootLayout: LinearLayout
    private val reactionsBinding: ChatReactionsBinding

    /**
     * Maps the five slots of the inflated layout into an array: root, two text views, the included
     * reactions binding and the bubble container.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View?
    ) : this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 5, includes, sViewsWithIds)
    )

    /**
     * The count 3 matches the local field ids 0 to 2 that are registered through
     * updateRegistration.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(
            bindingComponent,
            root,
            3,
            bindings[1] as LinkableCustomTextView,
            bindings[2] as CustomTextView,
    ) {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        reactionsBinding = bindings[3] as ChatReactionsBinding
        setContainedBinding(reactionsBinding)
        linkableText.tag = null
        customText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 16, which every mask in executeBindings contains, so
            // the next pass redoes all view updates.
            dirtyFlags = 16
        }
        reactionsBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if any of its own bits is set or the included reactions binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return reactionsBinding.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = false
        when (variableId) {
            // binding variable id of the message view model
            6 -> {
                this.also {
                    it.setVm(variable as ChatMessageVM?)
                }
                handled = true
            }
        }
        return handled
    }

    /**
     * Registers vm as local field 1 so its property changes reach onMessageChanged, then marks bit
     * 2 and requests a rebind.
     */
    fun setVm(vm: ChatMessageVM?) {
        updateRegistration(1, vm)
        chatMessageVM = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        reactionsBinding.setLifecycleOwner(owner)
    }

    /**
     * Dispatches by registration id; returning true means a dirty bit was set and a rebind is
     * needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onMessageHighlightChanged(fieldId)
            }
            1 -> {
                onMessageChanged(fieldId)
            }
            2 -> {
                onReactionsChanged(fieldId)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Only a whole-object change (field id 0) of the highlight observable counts.
     */
    private fun onMessageHighlightChanged(fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            true
        }
    }

    /**
     * Field id 0 sets bit 2, which refreshes everything tied to the view model. Field id 48 sets
     * only bit 8, which matches just the 0x1b mask, so only the colour animation reruns.
     */
    private fun onMessageChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            48 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Bit 4 matches only the 0x16 mask, so only the reactions view model is pushed again.
     */
    private fun onReactionsChanged(fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            true
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshots and clears the bits under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var messageHighlightDuration: Long = 0
        var isHighlighted = false
        var reactionsVM: ChatReactionsVM? = null
        var animatorListener: Animator.AnimatorListener? = null
        var isMessageHighLightNeeded = false
        var longPressListener: IMessageViewTouchListener? = null
        var iMessage: IMessage? = null
        var linkClickListener: LinkableCustomTextView.OnLinkClickListener? = null
        var drawable = 0
        var tagID = 0
        var messageID: String? = null
        var messageTime: String? = null
        val vm = chatMessageVM
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x12 covers bits 2 and 16: a new view model or a full invalidate reloads the text,
            // timestamp, tag and listeners.
            if (dirtyFlags and 0x12L != 0L) {
                if (vm != null) {
                    tagID = vm.tagID
                    iMessage = vm.iMessage
                    longPressListener = vm.viewLongPressListener
                    linkClickListener = vm.onLinkClickListener
                }
                if (iMessage != null) {
                    messageID = iMessage.message
                    messageTime = iMessage.readableTimestamp
                }
            }
            // 0x1b covers bits 1, 2, 8 and 16. For example, a highlight flip (bit 1) reaches only
            // this block and the animation call.
            if (dirtyFlags and 0x1bL != 0L) {
                val messageHighlight: ObservableBoolean?
                if (vm != null) {
                    isMessageHighLightNeeded = vm.isMessageHighLightNeeded
                    messageHighlight = vm.isMessageHighlight
                    drawable = vm.hightlightDrawble
                    messageHighlightDuration = vm.messageHighlightDuration
                    animatorListener = vm.animatorListener
                } else {
                    messageHighlight = null
                }
                // Re-registering on each pass keeps local field 0 pointed at the current highlight
                // observable, or at null when vm is null.
                updateRegistration(0, messageHighlight)
                if (messageHighlight != null) {
                    isHighlighted = messageHighlight.get()
                }
            }
            if (dirtyFlags and 0x16L != 0L) {
                if (vm != null) {
                    reactionsVM = vm.reactions
                }
                updateRegistration(2, reactionsVM)
            } else reactionsVM = null
        }
        if (dirtyFlags and 0x12L != 0L) {
            setChatMessageTouchListener(rootLayout, longPressListener)
            setTag(rootLayout, vm, tagID)
            TextViewBindingAdapter.setText(linkableText, messageID)
            LinkBindingAdapter.bindUrlLinkClickListener(linkableText, linkClickListener)
            TextViewBindingAdapter.setText(customText, messageTime)
        }
        if (dirtyFlags and 0x1bL != 0L) {
            // When vm is null the duration, needed flag, drawable and listener stay at 0, false, 0
            // and null.
            setColorAnimation(
                    rootLayout,
                    getColorFromResource(rootLayout, 2131099686),
                    getColorFromResource(rootLayout, 2131100830),
                    messageHighlightDuration,
                    isMessageHighLightNeeded,
                    animatorListener,
                    isHighlighted,
                    drawable
            )
        }
        if (dirtyFlags and 0x16L != 0L) {
            reactionsBinding.setViewModel(reactionsVM)
        }
        // Lets the included reactions binding run its own pending work in the same pass.
        executeBindingsOn(reactionsBinding)
    }

    companion object {
        /**
         * Layout index 0 includes layout_chat_message_reactions at slot 3 and the container id
         * maps to slot 4, which gives the five slots passed to mapBindings.
         */
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            includes.setIncludes(
                    0,
                    arrayOf("layout_chat_message_reactions"),
                    intArrayOf(3),
                    intArrayOf(R.layout.layout_chat_message_reactions)
            )
            sViewsWithIds.put(R.id.chat_bubble_item_container, 4)
        }
    }
}
