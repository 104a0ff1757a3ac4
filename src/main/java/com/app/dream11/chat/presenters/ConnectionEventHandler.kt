/*
 * Reacts to chat connection events by setting the page's Sendbird connected flag and, after a
 * reconnection, fetching messages newer than the view model's last message and rechecking existing
 * messages for changes.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ConnectionEventHandler(private val pageVM: BaseChatWindowVM,
                                      private val presenter: BaseChatWindowPresenter<*>) : (ConnectionEvent) -> Unit
{
    override fun invoke(event: ConnectionEvent)
    {
        // Only the two success values set the flag true; any other event sets it false.
        this.pageVM.isConnectedWithSendbird.set(
                event == ConnectionEvent.CONNECTION_SUCCESS || event == ConnectionEvent.RECONNECTION_SUCCESS)
        if (event == ConnectionEvent.RECONNECTION_SUCCESS)
        {
            // The catch-up fetch runs only when the newest page is in memory; with no last message
            // or no channel, nothing is fetched.
            if (this.presenter.isLastPageInMemory)
            {
                this.pageVM.getLastMessage()?.let { lastMessage ->
                    this.presenter.chatChannel?.fetchNextMessages(
                            lastMessage.iMessage.messageTimestamp, 
                            this.presenter.socialFeature.getMessageFetchParams()
                    )
                    ?.subscribe(ConnectionMessagesReceiver(this.presenter))
                }
            }
            
            // Runs on every reconnection, whether or not a fetch was started above.
            this.presenter.checkForMessageChanges()
        }
    }
}
