package common

import com.app.dream11.model.FlowStateResult

/** A text value the flow sent back (null when it sent none under the key). */
fun FlowStateResult.getExtraString(key: String): String? = getStringExtra(key)
