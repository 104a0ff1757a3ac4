package common;

import java.util.ArrayList;
import java.util.HashMap;

/** The values kept with a time to live ("PERSTTL::" keys) in a key-value storage. */
public interface PersistentValueStore {
    HashMap<String, String> getAllValues();

    ArrayList<String> getKeys();

    /** True when every key was removed. */
    boolean remove(ArrayList<String> keys);

    boolean clear();
}
