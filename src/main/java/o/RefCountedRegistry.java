/*
 * Holds one shared map from string keys to Entry counters. acquire and release lock the singleton
 * and change a key's count through BlockRunner.runBlock. release removes the entry once its count
 * is at or below zero and its handle is non-null. Both act only on keys already present, so an
 * absent key is neither created nor counted.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public class RefCountedRegistry {
  public static RefCountedRegistry instance = new RefCountedRegistry();
  private ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

  private RefCountedRegistry() {}

  public static RefCountedRegistry getInstance() {
    return instance;
  }

  public void acquire(final String locatorKey) {
    synchronized (this) {
      BlockRunner.runBlock(() -> {
        increment(locatorKey);
        return null;
      });
    }
  }

  /**
   * increment and decrement repeat the bodies of acquire and release but do not take the lock on
   * this registry.
   */
  EmptyResult increment(String locatorKey) {
    Entry entry = entries.get(locatorKey);
    if (entry != null) {
      entry.count++;
      entries.put(locatorKey, entry);
    }
    return null;
  }

  public void release(final String locatorKey) {
    synchronized (this) {
      BlockRunner.runBlock(() -> {
        Entry entry = entries.get(locatorKey);
        if (entry != null) {
          entry.count--;
          entries.put(locatorKey, entry);
          removeIfUnused(locatorKey);
        }
        return null;
      });
    }
  }

  EmptyResult decrement(String locatorKey) {
    Entry entry = entries.get(locatorKey);
    if (entry != null) {
      entry.count--;
      entries.put(locatorKey, entry);

      removeIfUnused(locatorKey);
    }
    return null;
  }

  private void removeIfUnused(String locatorKey) {
    BlockRunner.runBlock(() -> {
      Entry entry = entries.get(locatorKey);

      if (entry != null) {
        if (entry.count <= 0 && entry.handle != null) {
          entries.remove(locatorKey);
        }
      }
      return null;
    });

  }
}
