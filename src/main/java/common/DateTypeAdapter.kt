package common

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads and writes the schema's Date scalar: an ISO-8601 instant in UTC with milliseconds. */
class DateTypeAdapter : CustomTypeAdapter<Date> {

    override fun decode(value: CustomTypeValue<*>): Date =
        format().parse(value.value.toString())
            ?: throw IllegalArgumentException("Not a date: ${value.value}")

    override fun encode(value: Date): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(format().format(value))

    // SimpleDateFormat is not thread-safe, so each call gets its own.
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
