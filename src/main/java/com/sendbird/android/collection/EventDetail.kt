/*
 * Describes what kind of channel event occurred, as one value of a closed set of types. Events
 * with no extra data are singleton objects, while events that involve a message, users or metadata
 * are data classes that carry that payload. A `when` over this type can cover every case without
 * an `else`.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * Because the class is sealed, adding a new subclass makes every exhaustive `when` over it fail to
 * compile until the new case is handled.
 */
sealed class EventDetail {
    /**
     * Singleton with no payload, so every use refers to the same instance.
     */
    object None : EventDetail()

    object ChannelRefresh : EventDetail()

    object ChannelChangelogs : EventDetail()

    object OnChannelChanged : EventDetail()

    /**
     * Data class, so two instances are equal when their messages are equal.
     */
    data class OnMentionReceived(val message: BaseMessage) : EventDetail()

    object OnChannelDeleted : EventDetail()

    object OnChannelHidden : EventDetail()

    object OnReadStatusUpdated : EventDetail()

    object OnDeliveryStatusUpdated : EventDetail()

    object OnTypingStatusUpdated : EventDetail()

    /**
     * The inviter may be null, while the invitees are always given as a list.
     */
    data class OnUserReceivedInvitation(
        val inviter: User?,
        val invitees: List<User>
    ) : EventDetail()

    data class OnUserDeclinedInvitation(
        val inviter: User?,
        val invitee: User
    ) : EventDetail()

    data class OnUserJoined(val user: User) : EventDetail()

    data class OnUserLeft(val user: User) : EventDetail()

    object OnChannelFrozen : EventDetail()

    object OnChannelUnfrozen : EventDetail()

    object OnChannelMemberCountChanged : EventDetail()

    data class OnUserBanned(val restrictedUser: RestrictedUser) : EventDetail()

    data class OnUserUnbanned(val user: User) : EventDetail()

    data class OnUserMuted(val restrictedUser: RestrictedUser) : EventDetail()

    data class OnUserUnmuted(val user: User) : EventDetail()

    /**
     * The Updated and Created variants carry key-to-value maps, while the Deleted variants carry
     * only the removed keys.
     */
    data class OnMetaDataUpdated(val metaDataMap: Map<String, String>) : EventDetail()

    data class OnMetaDataCreated(val metaDataMap: Map<String, String>) : EventDetail()

    data class OnMetaDataDeleted(val keys: List<String>) : EventDetail()

    /**
     * Meta counters map each key to an Int rather than a String.
     */
    data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>) : EventDetail()

    data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>) : EventDetail()

    data class OnMetaCountersDeleted(val keys: List<String>) : EventDetail()

    object OnOperatorUpdated : EventDetail()

    object OnPinnedMessageUpdated : EventDetail()

}
