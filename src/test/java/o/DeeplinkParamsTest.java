/*
 * Tests how DeeplinkParams uses a Validator. A stub returns a fixed verdict and a map that always
 * holds a two-link deeplink list and, when asked, the default rating deeplink.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class DeeplinkParamsTest {
    private static Validator validator(boolean valid, Map<String, Object> params) {
        return new Validator() {
            @Override
            public Map<String, Object> getParams() {
                return params;
            }

            @Override
            public boolean isValid() {
                return valid;
            }
        };
    }

    private static Map<String, Object> params(boolean withRatingDeeplink) {
        Map<String, Object> params = new HashMap<>();
        params.put("PT_DEEPLINK_LIST", new Param<>(Arrays.asList("app://one", "app://two")));
        if (withRatingDeeplink) {
            params.put("PT_RATING_DEFAULT_DL", new Param<>("app://rating"));
        }
        return params;
    }

    @Test
    public void validOnlyWhenTheValidatorPassesWithDeeplinkListFirst() {
        DeeplinkParams deeplinkParams = new DeeplinkParams(validator(true, params(true)));
        assertTrue(deeplinkParams.isValid());
        // Index 1 holds the rating link, so the deeplink list entry comes first and the rating
        // deeplink second.
        assertEquals("app://rating", deeplinkParams.getParamList().get(1).getValue());
        assertFalse(new DeeplinkParams(validator(false, params(true))).isValid());
    }

    @Test(expected = NullPointerException.class)
    public void missingRatingDeeplinkFails() {
        // The validator passes but the rating entry is absent, and the test expects a
        // NullPointerException, so that key is required.
        new DeeplinkParams(validator(true, params(false))).isValid();
    }
}
