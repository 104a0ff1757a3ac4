/*
 * Builds a typed view of a login response JSON: the user, session keys, connection and app
 * settings, recognised services and named stat configurations. Every property is computed once,
 * during construction, from the same json object.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrDefault
import com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(val context: SendbirdContext, val json: JsonObject) {
    val user = User(context, json)
    val sessionKey = json.getStringOrNull("key")
    val eKey = json.getStringOrNull("ekey")
    val newKey = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * Defaults to 0 when the field is absent.
     */
    val deviceTokenLastDeletedAt = json.getLongOrDefault("device_token_last_deleted_at", 0L)

    /**
     * Names for which Service.from returns null are dropped, so unknown services are ignored
     * instead of failing the login.
     */
    val services = json.getAsStringList("services", emptyList())
        .mapNotNull { Service.from(it) }

    /**
     * A missing log_publish_config gives an empty map; an entry whose value cannot be read as an
     * object still gets a StatConfig, built from an empty JsonObject.
     */
    val statConfigs: Map<String, StatConfig> = json.getJsonObjectOrNull("log_publish_config")
        ?.entrySet()
        ?.associate { (k, v) -> k to StatConfig(v.toJsonObjectOrDefault(JsonObject())) }
        .orEmpty()
}
