package app

import com.app.dream11.social.SocialHelper

/**
 * A recommended profile's message button: a profile the user blocked, or is blocked by, can't be
 * messaged, so its action model's listener shows a warning naming the state; otherwise the profile
 * is handed on to be messaged.
 */
object MessageClickHandler {
    @JvmStatic
    fun handle(item: RecommendedProfile) {
        val action = item.actionModel
        when (action.profileState) {
            SocialHelper.ConnectionStatus.BLOCK, SocialHelper.ConnectionStatus.BLOCKED_BY ->
                action.messageListener?.showWarning(action.profileState.name)
            else -> action.messageListener?.onSuccess(action.userName)
        }
    }
}
