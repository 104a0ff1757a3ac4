/*
 * Immutable key for grouping chat messages into sections by a long date value. Ordering, equality
 * and hashing all use that single value, so the key behaves the same in sorted and hashed
 * collections.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import o.Checks;

/**
 * The type Chat message section key.
 */
public final class ChatMessageSectionKey implements Comparable<ChatMessageSectionKey> {

  private final long sectionDate;

  /**
   * Instantiates a new Chat message section key.
   *
   * @param sectionDate the section date
   */
  public ChatMessageSectionKey(long sectionDate) {
    this.sectionDate = sectionDate;
  }

  public final long getSectionDate() {
    return this.sectionDate;
  }

  @Override
  public int compareTo(@NonNull ChatMessageSectionKey other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // Ascending by sectionDate and consistent with equals: keys 100 and 200 compare as -1, and two
    // keys of 100 compare as 0. Explicit comparisons avoid the overflow that subtracting two longs
    // could cause.
    return this.sectionDate > other.sectionDate ? 1 : (this.sectionDate < other.sectionDate ? -1 : 0);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ChatMessageSectionKey && ((ChatMessageSectionKey)other).sectionDate == this.sectionDate;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.sectionDate);
  }
}
