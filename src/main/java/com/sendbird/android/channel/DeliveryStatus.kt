package com.sendbird.android.channel

import com.sendbird.android.user.Member

/**
 * Represents a member who has received a message.
 */
public data class DeliveryStatus(
    /**
     * The member who received the message.
     */
    val member: Member,
    /**
     * The time at which the message was received.
     */
    val timestamp: Long
)
