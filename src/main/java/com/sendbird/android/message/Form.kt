package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

/**
 * Represents a form associated with a message, used to collect user information.
 *
 * @property messageId The unique identifier of message that this form belongs to.
 * @property formKey The unique identifier of the form.
 * @property formFields List of [FormField] objects representing the fields in the form.
 * @property isSubmitted Whether the form has been submitted.
 */
public data class Form internal constructor(
    val messageId: Long,
    val formKey: String,
    val formFields: List<FormField>,
    val isSubmitted: Boolean)
{
    /**
     * An empty field list counts as submittable, since all() is true on no elements.
     */
    fun isSubmittable(): Boolean = formFields.all { it.isSubmittable }

    companion object {
        internal fun create(messageId: Long, obj: JsonObject): Form? {
            val formKey = obj.getStringOrNull("key") ?: return null
            val fields = obj.getAsJsonObjectListOrNull("fields") ?: return null
            val dataMap = obj.getJsonObjectOrNull("data")?.toStringMap()
            val answers = dataMap?.map { (k, v) -> Answer(k, v) }
            // Fields that fail to parse are dropped, so formFields can be shorter than the
            // "fields" array.
            val formFields = fields.mapNotNull { FormField.create(it, messageId, answers) }
            // isSubmitted is true whenever a "data" object is present, even an empty one; answers
            // are not checked against the fields.
            return Form(messageId, formKey, formFields, answers != null)
        }
    }
}
