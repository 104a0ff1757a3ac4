/*
 * Parses a theme whose option style sets only a text colour, and checks on the static optionStyle
 * that this colour is kept while the missing background is taken from optionBackground.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyThemeTest {

    @Test
    public void theOptionStyleFallsBackToThePlainOptionColoursItLeavesEmpty() throws Exception {
        new StudyTheme().parseJson(new JSONObject("{\"optionText\":\"#FF112233\",\"optionBackground\":\"#445566\","
                + "\"title\":\"red\",\"studyOptionStyle\":{\"textColor\":\"#FFFFFF\"}}"));
        assertEquals("#FFFFFF", StudyTheme.optionStyle.textColor);
        assertEquals("#445566", StudyTheme.optionStyle.background);
    }
}
