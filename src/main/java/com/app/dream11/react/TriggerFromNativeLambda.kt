/*
 * Routes a native event key from React to the current ReactHomeActivity. Each branch acts only
 * when that activity is current. The chat-tab branches also set FlowStateHandler's chat focus
 * flag, whatever activity is in front. Chat-tab events look up the chat list fragment by the
 * captured tag and then refresh or disconnect it. Unknown keys match no branch and do nothing.
 */
package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import java.io.Serializable
import o.FlowStateHandler

internal class TriggerFromNativeLambda(
    private val key: String,
    private val module: D11ReactJSIModuleImpl,
    private val map: HashMap<String, Serializable>,
    private val chatListFragmentClassName: String?
) : () -> Unit {
    override fun invoke() {
        when (key) {
            "BOTTOM_TABS_READY" -> {
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .onBottomTabsReady()
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                // map must hold a Boolean under isHomeVisible; the unchecked cast throws if it is
                // missing or of another type.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .setHomeVisible(map["isHomeVisible"] as Boolean)
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The focus flag is set before the activity check, so it changes even when another
                // activity is in front.
                FlowStateHandler.setChatTabFocus(true)
                // A null tag, or a fragment that is not a ChatListFragment, makes the safe cast
                // yield null, so refreshPage is skipped.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    ((module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .supportFragmentManager
                        .findFragmentByTag(chatListFragmentClassName) as? ChatListFragment)
                        ?.refreshPage()
                }
            }
            "CHAT_WINDOW_IN_FOCUS" -> {
                // groupId must be a String in map, or the cast throws.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .onChatWindowFocusChanged(true, groupId = map["groupId"] as String)
            }
            "CHAT_WINDOW_LOST_FOCUS" -> {
                // Losing window focus passes an empty group id.
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity)
                    (module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .onChatWindowFocusChanged(false, "")
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                // Cleared before the activity check, mirroring CHAT_TAB_IN_FOCUS.
                FlowStateHandler.setChatTabFocus(false)
                if (module.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    ((module.reactApplicationContext.currentActivity as ReactHomeActivity)
                        .supportFragmentManager
                        .findFragmentByTag(chatListFragmentClassName) as? ChatListFragment)
                        ?.disconnectSenbird()
                }
            }
        }
    }
}
