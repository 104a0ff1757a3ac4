package o

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.ui.CustomTextView
import com.app.dream11.ui.LinkableCustomTextView

/**
 * The two text views are passed in by generated subclasses and fixed at construction.
 */
public abstract class ChatMessageBinding protected constructor(bindingComponent: Any?, viewRoot: View, localFieldCount: Int, linkableText: LinkableCustomTextView, customText: CustomTextView) : ViewDataBinding(bindingComponent, viewRoot, localFieldCount) {

    @JvmField val linkableText: LinkableCustomTextView = linkableText
    @JvmField val customText: CustomTextView = customText
    /**
     * Null until a view model is set; bound views must tolerate its absence.
     */
    @field:Bindable @JvmField protected var chatMessageVM: ChatMessageVM? = null
}
