/*
 * Mutable list of Facebook Graph requests, meant to run together as one batch. The untyped
 * java.util.List overrides cast their arguments and forward to the typed methods, which work on
 * the backing requests ArrayList. Each instance takes a string id from a counter shared by all
 * instances. getResponses runs the batch and waits for it, while getGrouping starts it
 * asynchronously; both pass this list to the SDK. Callbacks, a handler and a non-negative timeout
 * are held alongside the requests.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import kotlin.collections.ArraysKt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class GraphRequestList extends AbstractList {
    /**
     * incrementAndGet gives each new list a distinct id, even across threads; the first list gets
     * "1" and the next gets "2".
     */
    private static final AtomicInteger counter = new AtomicInteger();
    private List<GraphRequest> requests;
    private List<Callback> callbacks;
    private String name;
    private final String id;
    private Handler handler;
    private int timeout;

    /**
     * AbstractCollection.contains walks the list through size() and get(), comparing with equals,
     * so a null argument is allowed.
     */
    public boolean containsRequest(GraphRequest graphRequest) {
        return super.contains(graphRequest);
    }

    public int indexOfRequest(GraphRequest graphRequest) {
        return super.indexOf(graphRequest);
    }

    public int lastIndexOfRequest(GraphRequest graphRequest) {
        return super.lastIndexOf(graphRequest);
    }

    /**
     * AbstractCollection.remove uses the AbstractList iterator, whose remove calls remove(int), so
     * the removal ends in removeRequestAt.
     */
    public boolean removeRequest(GraphRequest graphRequest) {
        return super.remove(graphRequest);
    }

    @Override
    public void add(int i, Object obj) {
        // A non-GraphRequest argument fails the cast with ClassCastException; null passes the
        // cast, but addRequestAt then rejects it.
        addRequestAt(i, (GraphRequest) obj);
    }

    @Override
    public boolean add(Object obj) {
        return addRequest((GraphRequest) obj);
    }

    @Override
    public final boolean contains(Object obj) {
        // Only null or a GraphRequest reaches the typed search; any other type returns false
        // before any cast.
        return (obj == null ? true : obj instanceof GraphRequest) ? containsRequest((GraphRequest) obj) : false;
    }

    @Override
    public Object get(int i) {
        return getRequestAt(i);
    }

    @Override
    public final int indexOf(Object obj) {
        // Any argument that is neither null nor a GraphRequest gives -1 instead of a
        // ClassCastException.
        return (obj == null ? true : obj instanceof GraphRequest) ? indexOfRequest((GraphRequest) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return (obj == null ? true : obj instanceof GraphRequest) ? lastIndexOfRequest((GraphRequest) obj) : -1;
    }

    @Override
    public Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj == null ? true : obj instanceof GraphRequest) ? removeRequest((GraphRequest) obj) : false;
    }

    @Override
    public Object set(int i, Object obj) {
        return setRequestAt(i, (GraphRequest) obj);
    }

    @Override
    public final int size() {
        return requestCount();
    }

    public final GraphRequest removeAt(int i) {
        return removeRequestAt(i);
    }

    public GraphRequestList() {
        this.id = String.valueOf(counter.incrementAndGet());
        this.callbacks = new ArrayList();
        this.requests = new ArrayList();
    }

    public GraphRequestList(Collection<GraphRequest> requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.id = String.valueOf(counter.incrementAndGet());
        this.callbacks = new ArrayList();
        // The collection is copied into a new ArrayList, so later changes to the argument do not
        // reach this list.
        this.requests = new ArrayList(requests);
    }

    public GraphRequestList(GraphRequest... requests) {
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.id = String.valueOf(counter.incrementAndGet());
        this.callbacks = new ArrayList();
        // The asList view is copied into its own ArrayList, so the list can grow and is detached
        // from the varargs array.
        this.requests = new ArrayList((Collection) ArraysKt.asList(requests));
    }

    public final String getId() {
        return this.id;
    }

    public final List<GraphRequest> getRequests() {
        // This returns the live backing list; changes made through it change this list.
        return this.requests;
    }

    public final List<Callback> getCallbacks() {
        return this.callbacks;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(int i) {
        // Zero is accepted, while -1 throws IllegalArgumentException and leaves the old timeout in
        // place.
        boolean z = i >= 0;
        if (!z) {
            throw new IllegalArgumentException("Argument timeoutInMilliseconds must be >= 0.".toString());
        }
        this.timeout = i;
    }

    public final String getName() {
        return this.name;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * A callback already present, judged by equals, is not added again; null is rejected.
     */
    public final void addCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public boolean addRequest(GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.requests.add(element);
    }

    public void addRequestAt(int index, GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        this.requests.add(index, element);
    }

    @Override
    public void clear() {
        // Only the requests are emptied; callbacks, handler, name and timeout stay as they were.
        this.requests.clear();
    }

    public GraphRequest getRequestAt(int index) {
        return this.requests.get(index);
    }

    public GraphRequest removeRequestAt(int index) {
        return this.requests.remove(index);
    }

    public GraphRequest setRequestAt(int index, GraphRequest element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.requests.set(index, element);
    }

    public int requestCount() {
        return this.requests.size();
    }

    public final List<GraphResponse> getResponses() {
        // Each call runs the whole batch again and blocks until the responses arrive.
        return buildResponses();
    }

    public final GraphRequestAsyncTask getGrouping() {
        // Each call starts a new asynchronous run of the batch.
        return buildGrouping();
    }

    private final List<GraphResponse> buildResponses() {
        return GraphRequest.Companion.executeBatchAndWait(this);
    }

    private final GraphRequestAsyncTask buildGrouping() {
        GraphRequest.Companion companion = GraphRequest.Companion;
        return GraphRequest.executeBatchAsync(this);
    }

    public static interface Callback {
        void onChanged(GraphRequestList horizontalWidgetRun);
    }

    public static interface ExtendedCallback extends Callback {
    }
}
