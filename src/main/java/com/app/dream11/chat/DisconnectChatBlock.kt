/*
 * Disconnects from chat, either at once when forced or by counting down a shared connection count
 * kept on the feature.
 */
package com.app.dream11.chat

class DisconnectChatBlock(
    private val isForce: Boolean,
    private val feature: SendbirdChatFeature
) : () -> Unit {
    override fun invoke() {
        if (!isForce) {
            if (feature.isConnecting ||
                feature.isDisconnecting
            ) {
                // defer the disconnect while another connection operation is running
                feature.requestQueue.add(0)
            } else {
                // The count is decremented but clamped at zero, so 2 becomes 1 and the next queued
                // operation runs, while 1 becomes 0 and disconnects.
                feature.currentConnection = if (feature.currentConnection > 0) {
                    feature.currentConnection.minus(0x1)
                } else {
                    0x0
                }
                if (feature.currentConnection == 0x0) {
                    feature.disconnectSendbird()
                    feature.currentConnection = 0x0
                } else {
                    feature.performNextQueueOperation()
                }
            }
        } else {
            // A forced disconnect skips the queue and the count check, then resets the count to
            // zero.
            feature.disconnectSendbird(true)
            feature.currentConnection = 0x0
        }
    }
}
