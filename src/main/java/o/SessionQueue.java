package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A session's queue of items, in order (ShuffleModeQueue.getQueue).
 */
public class SessionQueue {
    public final List<Object> items = new ArrayList<>();
}
