/*
 * Builds a notification category from a JSON object, using zero, an empty string or false for
 * absent fields, and writes those three fields back out with toJson.
 */
package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.google.gson.JsonObject

public class NotificationCategory(obj: JsonObject) {
    public val id: Long = obj.getLongOrDefault("id", 0)
    public val name: String = obj.getStringOrDefault("name", "")
    public val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    public val customType: String by lazy {
        // A default category gets "*"; any other uses its id as text, so id 42 gives "42". The
        // value is worked out once, on first access.
        if (isDefault) "*" else id.toString()
    }

    internal fun toJson(): JsonObject = JsonObject().also {
        it.addProperty("id", id)
        it.addProperty("name", name)
        it.addProperty("is_default", isDefault)
    }

    override fun toString(): String =
        "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
}
