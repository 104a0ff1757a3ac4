package o

import android.content.Context

/** The text of the string resource named id in the app's language; an id with no such string is shown as it is. */
fun localize(context: Context, id: String?): String? {
    if (id == null) return null
    val resId = context.resources.getIdentifier(id, "string", context.packageName)
    return if (resId != 0) context.getString(resId) else id
}
