/*
 * Declares a list of string keys and a string map, plus readiness and key-presence checks.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;

public interface ResultReceiver {
    ArrayList<String> getKeys();

    HashMap<String, String> getMap();

    boolean hasKeys(ArrayList<String> arrayList);

    boolean isReady();
}
