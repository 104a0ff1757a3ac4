/*
 * Keeps a bounded first-in, first-out list of PendingFuture objects. add appends and poll removes
 * from the head, returning null when the list is empty. Both run under one static lock shared by
 * all instances, and exceptions inside them are swallowed.
 */
package o;

import common.PendingFuture;

import java.util.ArrayList;

public class FutureUtils {
    private static final Object LOCK = new Object();
    private ArrayList<PendingFuture> futures = new ArrayList<>();

    public void add(PendingFuture pendingFuture) {
        synchronized (LOCK) {
            try {
                int size = this.futures.size();
                // Example: with 51 entries, indices 10 to 50 are copied (41 entries) and the new
                // one is appended, leaving 42.
                if (size > 50) {
                    // Drop the ten oldest entries once the list grows past 50.
                    ArrayList<PendingFuture> arrayList = new ArrayList<>();
                    for (int i = 10; i < size; i++) {
                        arrayList.add(this.futures.get(i));
                    }
                    this.futures = arrayList;
                    arrayList.add(pendingFuture);
                } else {
                    this.futures.add(pendingFuture);
                }
            } catch (Exception unused) {
            }
        }
    }

    public PendingFuture poll() {
        synchronized (LOCK) {
            try {
                // remove(0) shifts every remaining entry, so the cost of a poll grows with the
                // list length.
                return !this.futures.isEmpty() ? this.futures.remove(0) : null;
            } catch (Exception unused) {
                return null;
            }
        }
    }
}
