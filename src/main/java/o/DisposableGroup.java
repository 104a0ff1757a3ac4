package o;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableContainer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds resources to dispose together. The set is created on first add. After dispose, nothing
 * more is kept.
 */
public final class DisposableGroup implements Disposable, DisposableContainer {

  OpenHashSet<Disposable> resources;

  volatile boolean disposed;

  @Override
  public void dispose() {
    // A fast check on the volatile flag, then a recheck under the lock, so that only one caller
    // performs the disposal.
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }

      disposed = true;
      // The set is detached under the lock and disposed outside it, so member callbacks never run
      // while the lock is held.
      set = resources;
      resources = null;
    }

    disposeAll(set);
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public boolean add(Disposable d) {
    Objects.requireNonNull(d, "disposable is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet<Disposable> set = resources;
          if (set == null) {
            set = new OpenHashSet<>();
            resources = set;
          }
          set.add(d);
          return true;
        }
      }
    }
    // The group is already disposed, so the incoming resource is disposed right away and not kept.
    d.dispose();
    return false;
  }

  @Override
  public boolean delete(Disposable d) {
    // Unlike remove, also disposes the resource, but only if it was actually held.
    if (remove(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean remove(Disposable d) {
    Objects.requireNonNull(d, "disposable is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      OpenHashSet<Disposable> set = resources;
      if (set == null || !set.remove(d)) {
        return false;
      }
    }
    return true;
  }

  public int size() {
    if (disposed) {
      return 0;
    }
    synchronized (this) {
      if (disposed) {
        return 0;
      }
      OpenHashSet<Disposable> set = resources;
      return set != null ? set.size() : 0;
    }
  }

  static void disposeAll(OpenHashSet<Disposable> set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    // Only Disposable entries are disposed. Other slots are skipped.
    for (Object o : set.keys()) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          // Fatal errors are rethrown at once. Other errors are collected so every member still
          // gets disposed.
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      // A single error is rethrown, wrapped if checked. Several are combined into one
      // CompositeException.
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }
}
