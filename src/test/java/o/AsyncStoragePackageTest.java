/*
 * Tests the AsyncStorage module that AsyncStoragePackage creates, calling its multi-key methods
 * with callbacks that record each argument array in answers. The get helper reads the last
 * recorded answer, so it expects multiGet to have called back before it returns. One test writes,
 * merges, reads, removes and lists keys. The other checks that a merge into a value that is not
 * JSON reports that key and writes neither pair.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsyncStoragePackageTest {
    private final AsyncStorageModule module = (AsyncStorageModule) new AsyncStoragePackage()
            .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    private final List<Object[]> answers = new ArrayList<>();

    /**
     * Arguments alternate key and value, so ("theme", "dark") becomes [["theme", "dark"]].
     */
    private static JavaOnlyArray pairs(String... keysAndValues) {
        JavaOnlyArray pairs = new JavaOnlyArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            pairs.pushArray(JavaOnlyArray.of(keysAndValues[i], keysAndValues[i + 1]));
        }
        return pairs;
    }

    private ReadableArray get(String... keys) {
        module.multiGet(JavaOnlyArray.of((Object[]) keys), args -> answers.add(args));
        return (ReadableArray) answers.get(answers.size() - 1)[1];
    }

    @Test
    public void storedPairsAreReadBackMergedAndRemoved() throws Exception {
        assertEquals("RNCAsyncStorage", module.getName());
        module.multiSet(pairs("user", "{\"a\":{\"x\":1},\"b\":1}", "theme", "dark"), args -> answers.add(args));
        module.multiMerge(pairs("user", "{\"a\":{\"y\":2}}"), args -> answers.add(args));

        // Rows come back in request order as [key, value], and a key that was never stored has a
        // null value.
        ReadableArray read = get("user", "theme", "missing");
        assertEquals("theme", read.getArray(1).getString(0));
        assertEquals("dark", read.getArray(1).getString(1));
        assertNull(read.getArray(2).getString(1));
        JSONObject user = new JSONObject(read.getArray(0).getString(1));
        // The merge combined the nested objects, so "a" keeps x=1 from the set and gains y=2.
        assertEquals(1, user.getJSONObject("a").getInt("x"));
        assertEquals(2, user.getJSONObject("a").getInt("y"));

        module.multiRemove(JavaOnlyArray.of("user"), args -> answers.add(args));
        module.getAllKeys(args -> answers.add(args));
        assertEquals(JavaOnlyArray.of("theme"), answers.get(answers.size() - 1)[1]);
    }

    @Test
    public void aMergeIntoAValueThatIsNotJsonWritesNothingAndNamesTheKey() {
        module.multiSet(pairs("count", "3"), args -> answers.add(args));
        module.multiMerge(pairs("other", "{}", "count", "{\"n\":4}"), args -> answers.add(args));

        // answers[0] is multiSet's callback and answers[1] is multiMerge's, whose first argument
        // is the error map.
        ReadableMap error = (ReadableMap) answers.get(1)[0];
        assertEquals("count", error.getString("key"));
        assertEquals("3", get("count").getArray(0).getString(1));
        // "other" came before the failing key in the same merge, yet it was not stored either.
        assertNull(get("other").getArray(0).getString(1));
    }
}
