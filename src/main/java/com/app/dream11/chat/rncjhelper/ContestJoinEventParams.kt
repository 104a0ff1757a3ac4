/*
 * Immutable set of six strings and a joinedViaInvite flag, which getCJIParams copies one-to-one
 * from RNCJHelperParams.
 */
package com.app.dream11.chat.rncjhelper

data class ContestJoinEventParams (
        val source: String,
        val flow: String,
        val channelUrl: String,
        val contestPage: String,
        val joinedViaInvite: Boolean,
        val srcScreen: String,
        val previousScreenName: String
)
