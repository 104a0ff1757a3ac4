/*
 * Checks DisposableGroup. Disposing it disposes and clears each member, and anything added later
 * is refused and disposed at once. remove takes a member out alive while delete also disposes it,
 * and failures from several members are thrown together.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import org.junit.Test;

public class DisposableGroupTest {

    @Test
    public void disposesMembersAndAnythingAddedLater() {
        DisposableGroup group = new DisposableGroup();
        Disposable first = Disposable.empty();
        assertTrue(group.add(first));
        assertEquals(1, group.size());
        group.dispose();
        assertTrue(first.isDisposed());
        assertEquals(0, group.size());

        Disposable late = Disposable.empty();
        // Once the group is disposed, add returns false and disposes the newcomer, so nothing
        // added late stays live.
        assertFalse(group.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void removeKeepsTheMemberAliveButDeleteDisposesIt() {
        DisposableGroup group = new DisposableGroup();
        Disposable kept = Disposable.empty();
        Disposable deleted = Disposable.empty();
        group.add(kept);
        group.add(deleted);
        assertTrue(group.remove(kept));
        assertFalse(kept.isDisposed());
        assertTrue(group.delete(deleted));
        assertTrue(deleted.isDisposed());
        // kept was already removed, so a second remove finds nothing and returns false.
        assertFalse(group.remove(kept));
    }

    @Test
    public void failuresOfSeveralMembersAreCollected() {
        DisposableGroup group = new DisposableGroup();
        group.add(Disposable.fromAction(() -> {
            throw new IllegalStateException("one");
        }));
        group.add(Disposable.fromAction(() -> {
            throw new IllegalArgumentException("two");
        }));
        CompositeException error = assertThrows(CompositeException.class, group::dispose);
        // Both failures are gathered into one CompositeException instead of the first stopping the
        // rest.
        assertEquals(2, error.size());
    }
}
