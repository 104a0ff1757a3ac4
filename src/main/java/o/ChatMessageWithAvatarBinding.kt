/*
 * Abstract data binding base for a chat message row with an avatar. It passes the component, root
 * and local field count to ViewDataBinding and exposes the row layout, avatar image and timestamp
 * text as fields.
 */
package o

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.ui.CustomTextView
import com.mikhaellopez.circularimageview.CircularImageView

abstract class ChatMessageWithAvatarBinding protected constructor(
    _bindingComponent: Any?,
    _root: View?,
    _localFieldCount: Int,
    rootLayout: LinearLayout,
    avatar: CircularImageView,
    timestampText: CustomTextView
) : ViewDataBinding(
        _bindingComponent,
        _root,
        _localFieldCount,
) {

    /**
     * Bindable view model, visible only to subclasses.
     */
    @JvmField
    @Bindable
    protected var chatMessageVM: ChatMessageVM? = null
    @JvmField
    val rootLayout: LinearLayout = rootLayout
    @JvmField
    val avatar: CircularImageView = avatar
    @JvmField
    val timestampText: CustomTextView = timestampText
}
