package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.google.gson.Gson

/** The contact store's rows as the JavaScript side reads them: one map of a row's fields each. */
object ReactArrays {
    @JvmStatic
    fun fromContacts(contacts: List<Contact>): WritableArray =
        Gson().let { Arguments.makeNativeArray(it.fromJson(it.toJson(contacts), List::class.java)) }
}
