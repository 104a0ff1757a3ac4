/*
 * Serializable pair of a reaction key and the ids of the users who chose it.
 */
package com.app.dream11.chat.reaction

import java.io.Serializable

data class ChatReactionModel(val key: String, val userIds: MutableList<String>) : Serializable
