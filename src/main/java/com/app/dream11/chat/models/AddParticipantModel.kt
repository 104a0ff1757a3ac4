/*
 * A chat participant entry that is Serializable, so Java serialization can pass it along.
 */
package com.app.dream11.chat.models

import java.io.Serializable

data class AddParticipantModel(
    val id: Int, val name: String, val profileUrl: String, val isPhoneContact: Boolean
): Serializable
