package com.app.dream11.chat.models

import common.SerializedKey

/**
 * The "match" key names the serialized field that fills match.
 */
data class ChatContestCard(
    @field:SerializedKey(value = "match") val match: ChatContestCardMatch
)
