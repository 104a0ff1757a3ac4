package o

import android.content.Context
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11Pro.R
import common.RxApollo.ErrorFeatureResponse

/**
 * A tap on a user's message button: the user, their one-to-one chat with the signed-in user (if
 * any), the connection between the two, and where the button was (page and section).
 */
data class MessageButtonArgs(
    val connectionStatus: SocialHelper.ConnectionStatus,
    val channelUrl: String?,
    val name: String?,
    val userId: Int,
    val userGuid: String?,
    val icon: String?,
    val pageName: String,
    val messageButtonClickHandler: ProfileContract.ProfileView,
    val requestForm: Context?,
    val sectionName: String
)

/**
 * What a message button does: with a chat already open between the two users it opens that chat;
 * a block either way only explains why no message can be sent; otherwise it opens the form that
 * sends the user a message request. [handleClick] takes the tap, [invoke] acts on it.
 */
class MessageButtonHelper {

    /** The screen that shows what the button does. */
    interface ProfileView : ProfileContract.ProfileView {
        fun showError(errorModel: ErrorFeatureResponse)
        fun showProgressBar(isVisible: Boolean)
    }

    private var args: MessageButtonArgs? = null

    fun handleClick(args: MessageButtonArgs) {
        this.args = args
    }

    /** A recommended profile's tap, as the tap of its user's message button. */
    fun setMessageRequest(request: MessageRequest) = handleClick(MessageButtonArgs(request.connectionStatus, request.channelUrl,
        request.name, request.userId, null, request.icon, request.pageName, request.view, request.context, request.sectionName ?: ""))

    /** Acts on the tap set last. */
    fun execute() = invoke()

    operator fun invoke() {
        val args = args ?: return
        val view = args.messageButtonClickHandler
        val name = args.name ?: ""
        when {
            args.connectionStatus == SocialHelper.ConnectionStatus.BLOCK ->
                args.requestForm?.let { view.showWarning(it.getString(R.string.chat_blocked_user_status_text, name)) }
            args.connectionStatus == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                args.requestForm?.let { view.showWarning(it.getString(R.string.chat_blocked_status_text, name)) }
            !args.channelUrl.isNullOrEmpty() ->
                view.openDMChat(OneToOneChatFlowState(args.channelUrl, source = args.pageName))
            else ->
                view.openMessageRequestForm(MessageRequestFormFlowstate(args.userId, args.pageName, args.sectionName).apply {
                    args.userGuid?.let { putExtra("userGuid", it) }
                })
        }
    }
}
