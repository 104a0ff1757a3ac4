/*
 * A single callback that takes a result as text, a number, a flag and a list of strings.
 */
package o;

import java.util.List;

public interface DialogResultCallback {
    void onResult(String text, Integer number, Boolean flag, List<String> items);
}
