package com.sendbird.android.params

/**
 * Data class, so equality and copy cover reverse, limit and keys. The keys list itself is shared
 * by copy, not duplicated.
 */
public data class MessageTemplateListParams @JvmOverloads constructor(
    /**
     * Specifies whether to sort template list in a descending/ascending order.
     * The default is false. (Ascending order)
     */
    public val reverse: Boolean = false,

    /**
     * The maximum number of templates returned per page.
     * The default is 20.
     */
    public val limit: Int = 20,

    /**
     * The keys of message templates to filter the query with.
     */
    public val keys: List<String>? = null
)
