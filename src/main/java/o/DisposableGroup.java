package o;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds resources to dispose together. The set is created on first add. After dispose, nothing
 * more is kept.
 */
public final class DisposableGroup implements DisposableResource, DisposableHolder {

  CompactHashSet<DisposableResource> resources;

  volatile boolean disposed;

  @Override
  public void dispose() {
    // A fast check on the volatile flag, then a recheck under the lock, so that only one caller
    // performs the disposal.
    if (disposed) {
      return;
    }
    CompactHashSet<DisposableResource> set;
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
  public boolean add(DisposableResource d) {
    Objects.requireNonNull(d, "disposable is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          CompactHashSet<DisposableResource> set = resources;
          if (set == null) {
            set = new CompactHashSet<>();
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
  public boolean delete(DisposableResource d) {
    // Unlike remove, also disposes the resource, but only if it was actually held.
    if (remove(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean remove(DisposableResource d) {
    Objects.requireNonNull(d, "disposable is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      CompactHashSet<DisposableResource> set = resources;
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
      CompactHashSet<DisposableResource> set = resources;
      return set != null ? set.size() : 0;
    }
  }

  static void disposeAll(CompactHashSet<DisposableResource> set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    // Only DisposableResource entries are disposed. Other slots are skipped.
    for (Object o : set.keys()) {
      if (o instanceof DisposableResource) {
        try {
          ((DisposableResource) o).dispose();
        } catch (Throwable ex) {
          // Fatal errors are rethrown at once. Other errors are collected so every member still
          // gets disposed.
          FatalErrors.throwIfFatal(ex);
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
