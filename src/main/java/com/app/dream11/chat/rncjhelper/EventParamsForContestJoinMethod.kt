/*
 * Groups the values describing one contest join into a single immutable data class, so they travel
 * together as one object with generated equality and copy.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Only sectionID, channel_member_count, isAdmin, isRejoin and channelCustomType have defaults;
 * every other field must be supplied at construction.
 */
data class EventParamsForContestJoinMethod(
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val sectionSequenceNumber: Int,
    val channel_member_count: Int = 0,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isAdmin: Boolean = false,
    val isRejoin: Boolean = false,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val contestId: String,
    val tourId: Int,
    val roundId: Int,
    val channelCustomType: String = ""
)
