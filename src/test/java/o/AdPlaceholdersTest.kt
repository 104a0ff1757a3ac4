/*
 * Checks which @{ad_...} tokens AdPlaceholders.adRegex matches and what its first group captures.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class AdPlaceholdersTest {
    @Test
    fun eachAdPlaceholderGivesItsShortestNameAndOtherBracesAreNotPlaceholders() {
        val text = "Top @{ad_banner} then @{ad_x}} and @{user_name} and @{ad_}"

        val names = AdPlaceholders.adRegex.findAll(text).map { it.groupValues[1] }.toList()

        // @{ad_x}} still yields x, while @{user_name} and @{ad_} give no match.
        assertEquals(listOf("banner", "x"), names)
    }
}
