/*
 * Wraps a contest card; Gson fills its match field from the JSON key "match".
 */
package com.app.dream11.chat.models

import com.google.gson.annotations.SerializedName

data class ChatContestCard(
    @field:SerializedName(value = "match") val match: ChatContestCardMatch
)
