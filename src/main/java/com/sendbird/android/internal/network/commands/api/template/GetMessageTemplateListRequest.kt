/*
 * Builds the GET request that lists message templates, and the request does not require a current
 * user. The constructor's token and params feed two maps: single query values go in params, and
 * the multi-value keys go in paramsWithListValue. Both maps are rebuilt from the params object on
 * every read.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.MessageTemplateListParams

internal class GetMessageTemplateListRequest(
    private val token: String?,
    private val messageTemplateListParams: MessageTemplateListParams,
) : GetRequest {
    /**
     * This getter resolves the public endpoint on every access.
     */
    override val url: String
        get() = API.MESSAGETEMPLATES.publicUrl()

    override val isCurrentUserRequired = false

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put(KEY_LIMIT, messageTemplateListParams.limit.toString())
            put(KEY_REVERSE, messageTemplateListParams.reverse.toString())
            // UI templates and color variables are always requested whatever the params say, and
            // results are always ordered by updated_at.
            put(KEY_SHOW_UI_TEMPLATE, true.toString())
            put(KEY_SHOW_COLOR_VARIABLES, true.toString())
            put(KEY_ORDER, VALUE_ORDER)
            // A null or empty token adds no token parameter.
            token?.let {
                if (it.isNotEmpty()) put(KEY_TOKEN, it)
            }
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // A null keys list adds nothing; otherwise putIf receives a non-empty check as its
            // condition.
            messageTemplateListParams.keys?.let { keys ->
                putIf(KEY_KEYS, keys) { keys.isNotEmpty() }
            }
        }

    private companion object {
        const val KEY_LIMIT = "limit"
        const val KEY_REVERSE = "reverse"
        const val KEY_TOKEN = "token"
        const val KEY_KEYS = "keys"
        const val KEY_SHOW_UI_TEMPLATE = "show_ui_template"
        const val KEY_SHOW_COLOR_VARIABLES = "show_color_variables"
        const val KEY_ORDER = "order"
        const val VALUE_ORDER = "updated_at"
    }
}
