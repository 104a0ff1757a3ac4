package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

/**
 * Represents a single field in a form, containing metadata about the field and validation rules.
 *
 * @property messageId The unique identifier of message that this form field belongs to.
 * @property key The unique identifier of the form field.
 * @property title The title of the form field displayed to the user.
 * @property inputType The type of input field.
 * @property regex Optional regular expression for input validation.
 * @property placeholder Optional placeholder text of the form field.
 * @property required Whether the form field is mandatory.
 * @property answer The [Answer] the user has provided for this form field.
 * @property temporaryAnswer A temporary storage for the user's current input, not yet saved.
 */
public data class FormField internal constructor(
    val messageId: Long,
    val key: String,
    val title: String,
    val inputType: FormFieldInputType,
    val regex: String? = null,
    val placeholder: String? = null,
    val required: Boolean,
    val answer: Answer? = null)
{
     var temporaryAnswer: Answer? = null

     /**
      * Only temporaryAnswer is checked, never the saved answer. A required field needs a temporary
      * answer. Any temporary answer present must pass isValid. An optional field with none passes.
      */
     val isSubmittable get() = run {
         val temporary = temporaryAnswer
         (temporary == null || isValid(temporary.value)) && !(required && temporary == null)
     }

     /**
      * With no regex every value is valid. Otherwise the whole value must match, not just a part
      * of it. The pattern is compiled on each call.
      */
     fun isValid(value: String): Boolean {
       return regex?.let {
          try {
              val pattern = it.toRegex()
              pattern.matches(value)
          } catch (_: PatternSyntaxException) {
              true
          }
      } ?: true
    }

    companion object {
         internal fun create(
             obj: JsonObject,
             messageId: Long,
             answers: List<Answer>?
         ): FormField? {
             // key, title and required are mandatory; a missing one drops this field from the
             // form.
             val key = obj.getStringOrNull("key") ?: return null
             val title = obj.getStringOrNull("title") ?: return null
             val required = obj.getBooleanOrNull("required") ?: return null
             val inputType = FormFieldInputType.from(obj.getStringOrNull("input_type"))
             val regex = obj.getStringOrNull("regex")
             val placeholder = obj.getStringOrNull("placeholder")
             // With duplicate keys in the answers the first one wins. A null answer list leaves
             // the field unanswered.
             val answer = answers?.firstOrNull { it.formFieldKey == key }
             return FormField(messageId, key, title, inputType, regex, placeholder, required, answer)
         }
     }
}
