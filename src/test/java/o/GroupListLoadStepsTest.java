/*
 * Checks the steps of a group list load when the loader has no group list query. The fetch step,
 * given a chat user, returns an Observable that completes empty and leaves the shared query
 * reference unset. The completion closer and the error closer each disconnect the chat. All three
 * steps share one query reference and one loader, whose chat feature is a proxy that records the
 * name of each method called on it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.junit.Test;

public class GroupListLoadStepsTest {
    private final List<String> chatCalls = new ArrayList<>();

    /**
     * This loader returns no query, and its chat feature returns null from every method while
     * recording the method's name.
     */
    private final GroupListLoader loader = new GroupListLoader() {
        private final IChatFeature chat = (IChatFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IChatFeature.class}, (proxy, method, args) -> {
                    chatCalls.add(method.getName());
                    return null;
                });

        @Override
        public GroupListQuery groupListQuery() {
            return null;
        }

        @Override
        public IChatFeature chatFeature() {
            return chat;
        }
    };

    @Test
    public void withoutAQueryTheLoadEndsEmptyAndBothEndsReleaseTheChat() {
        Ref.ObjectRef<GroupListQuery> query = new Ref.ObjectRef<>();

        // Every method on the user proxy returns null.
        IChatUser user = (IChatUser) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IChatUser.class}, (proxy, method, args) -> null);
        Observable<?> page = (Observable<?>) new GroupListFetcher(query, loader).invoke(user);
        // With no query the page emits nothing and completes, so count() gives 0.
        assertEquals(0L, (long) page.count().blockingGet());
        // The fetch leaves the shared query reference null.
        assertNull(query.element);

        new GroupListCloser(query, loader).invoke(null);
        new GroupListCloserOnError(query, loader).invoke(new IllegalStateException());
        // Exactly two chat calls were made, one from each closer, so the fetch step made no chat
        // call.
        assertEquals(List.of("disconnectChat", "disconnectChat"), chatCalls);
    }
}
