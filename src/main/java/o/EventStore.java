/*
 * Storage contract for events. The overloads that take a Continuation are the JVM form of Kotlin
 * suspend functions: they return either their result or the coroutine-suspended marker. begin,
 * find(String), getHandle and the two-argument insert and update take no continuation.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventStore {
    Object begin();

    Object delete(Session session, List<DbEvent> list, Continuation<? super Unit> continuation);

    Object find(String str);

    Object find(Map<String, String> map, Continuation<? super Outcome<?>> continuation);

    Handle getHandle();

    Object insert(Session session, ArrayList<String> arrayList);

    Object insert(Session session, ArrayList<String> arrayList, String str, Continuation<? super Integer> continuation);

    Object query(Session session, ArrayList<String> arrayList, String str, int i, Continuation<? super Integer> continuation);

    Object update(Request request, Continuation<? super Outcome<?>> continuation);

    Object update(Session session, ArrayList<String> arrayList);

    void close();
}
