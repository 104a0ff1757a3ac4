/*
 * Checks that CharacterTypeAdapter writes a Char as a one-character JSON string, reads it back,
 * and describes itself as a primitive CHAR named kotlin.Char.
 */
package o

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CharacterTypeAdapterTest {
    @Test
    fun charIsWrittenAsAOneCharacterStringAndReadBack() {
        assertEquals("\"x\"", Json.encodeToString(CharacterTypeAdapter, 'x'))
        assertEquals('x', Json.decodeFromString(CharacterTypeAdapter, "\"x\""))
        assertEquals(PrimitiveKind.CHAR, CharacterTypeAdapter.descriptor.kind)
        assertEquals("kotlin.Char", CharacterTypeAdapter.descriptor.serialName)
    }
}
