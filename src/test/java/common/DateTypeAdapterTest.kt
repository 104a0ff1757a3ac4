/*
 * Checks that DateTypeAdapter reads and writes ISO-8601 UTC timestamps with millisecond precision.
 */
package common

import com.apollographql.apollo.api.CustomTypeValue
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTypeAdapterTest {
    @Test
    fun readsAndWritesUtcInstantsWithMilliseconds() {
        val adapter = DateTypeAdapter()
        val date = adapter.decode(CustomTypeValue.GraphQLString("2024-03-01T10:15:30.250Z"))
        assertEquals(1709288130250L, date.time)
        // 1500 ms after the epoch is written as second 1, millisecond 500, with a Z suffix.
        assertEquals("1970-01-01T00:00:01.500Z", adapter.encode(Date(1500L)).value)
    }
}
