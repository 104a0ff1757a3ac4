/*
 * Holds a lazily created list of Disposables and disposes them all at most once. Every mutation
 * checks the volatile disposed flag before taking a lock on this object and again inside it. Once
 * dispose has run, add disposes the incoming item instead of keeping it, and delete and remove
 * report false. dispose detaches the list under the lock and disposes its items outside it.
 */
package o;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ListCompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and again after dispose.
     */
    List<Disposable> disposables;
    volatile boolean disposed;

    @Override // o.DisposableContainer
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> list = this.disposables;
            // Unlinks one occurrence without disposing it; the caller keeps ownership, and an item
            // added twice stays in the list once.
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override // o.DisposableContainer
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override // o.DisposableContainer
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed, so the item is disposed right away and false
        // returned.
        disposable.dispose();
        return false;
    }

    static void disposeAll(List<Disposable> list) {
        if (list == null) {
            return;
        }
        // Every item is tried even if earlier ones throw; throwIfFatal rethrows fatal errors at
        // once and the rest are collected.
        ArrayList arrayList = null;
        for (Disposable disposable : list) {
            try {
                disposable.dispose();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(th);
            }
        }
        if (arrayList != null) {
            // A single failure is rethrown through wrapOrThrow; two or more are thrown together as
            // a CompositeException.
            if (arrayList.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    @Override // o.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            list = this.disposables;
            this.disposables = null;
        }
        // Disposing outside the lock keeps item callbacks from running while this object is
        // locked.
        disposeAll(list);
    }

    @Override // o.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
