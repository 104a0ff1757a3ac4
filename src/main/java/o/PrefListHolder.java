/*
 * Holds a PrefEntry list serialized under the key prefList; getPrefList returns the live list, so
 * callers' changes alter the holder.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class PrefListHolder {
    @SerialKey(name = "prefList")
    private List<PrefEntry> prefList = new ArrayList<>();

    public List<PrefEntry> getPrefList() {
        return this.prefList;
    }
}
