/*
 * Decides what tapping "message" on a profile does. When the profile has a user id and a source,
 * it opens a direct chat. Otherwise it checks the block status and either shows a warning or opens
 * a message request form. The caller must set profileData before invoke, and every step reads it
 * and its view through null-safe calls, so a null profileData only records an event. Each branch
 * records a profile analytics event through trackEvent, and the blocked branches add an error
 * label.
 */
package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import app.ResourceProvider
import o.BlockRunner.runBlock
import o.toViewStructureCompat

class ProfileMessageClickHandler(

    val profileFeature: ProfileFeature,
    private val resourceProvider: ResourceProvider
) {


    /**
     * Set by the caller before invoke; trackEvent also reads every analytics field from it.
     */
    var profileData: ProfileData? = null

    fun invoke() {
        profileData?.userId()?.let {
            trackEvent()
            // opened is null when source or view is null; then the code falls through to the block
            // check and records a second event. Any source other than "reaction_bottom_sheet" is
            // reported as "profile".
            val opened = profileData?.source()?.let { value ->
                var source = when (value) {
                    "reaction_bottom_sheet" -> "reaction_bottom_sheet"
                    else -> "profile"
                }
                profileData?.view()?.openDMChat(OneToOneChatFlowState(it, true, source))
            }
            if (opened != null) {
                return
            }
        }

        // Reached when there is no user id or no chat was opened; blocking in either direction
        // ends with a warning and no form.
        when (profileData?.connectionStatus()) {
            SocialHelper.ConnectionStatus.BLOCK -> {
                trackEvent("blocked_other_user")
                // warning shown when this user has blocked the other one
                profileData?.view()?.showWarning(resourceProvider.getString(2131887305))
                return
            }

            SocialHelper.ConnectionStatus.BLOCKED_BY -> {
                trackEvent("got_blocked")
                // warning shown when this user is blocked by the other one
                profileData?.view()?.showWarning(resourceProvider.getString(2131887304))
                return
            }

            else -> {
                trackEvent()
            }
        }

        val value = profileData?.source()
        var source = when (value) {
            "reaction_bottom_sheet" -> "reaction_bottom_sheet"
            else -> "profile"
        }


        // The same mapped source fills both source arguments, and nothing opens without a relation
        // id.
        profileData?.relationId()?.let {
            profileData?.view()?.openMessageRequestForm(MessageRequestFormFlowstate(it, source, source))
        }

    }

    /**
     * An empty errorMessage marks a normal tap. Missing values fall back to -1 or an empty string,
     * so a sessionId of "42" gives 42 while "abc" gives -1.
     */
    private fun trackEvent(errorMessage: String = "") {
        runBlock {
            trackProfileEvent(
                feature = profileFeature,
                action = "",
                fromSourceId = profileData?.relationId()?.toLong() ?: -1L,
                fromSourceFeature = profileData?.source() ?: "",
                sessiondId = profileData?.sessionId()?.toLongOrNull()?.toInt() ?: -1,
                errorMessage = errorMessage,
                connectionStatus = profileData?.connectionStatus()?.text ?: "",
                trackingValue1 = profileData?.trackingValue1() ?: "",
                trackingValue2 = profileData?.trackingValue2() ?: ""
            )
        }
    }

    init {
        toViewStructureCompat()
    }

    /**
     * The handler only reaches this through profileData.view(), and each call is skipped when the
     * view is null.
     */
    interface ProfileView {
        fun openDMChat(flowState: FlowState)
        fun openMessageRequestForm(flowState: FlowState)
        fun showWarning(string: String)
    }
}
