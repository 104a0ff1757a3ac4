// Stand-in for Sendbird's message sender (SDK not served): the user who sent a message, as the
// chat service's message description names it.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext

class Sender internal constructor(context: SendbirdContext, json: JsonObject) : User(context, json)
