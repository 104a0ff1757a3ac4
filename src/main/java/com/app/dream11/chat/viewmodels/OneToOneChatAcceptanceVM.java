package com.app.dream11.chat.viewmodels;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.Preconditions;

/**
 * Immutable holder for the accept, reject and block handlers and the description text; all four
 * must be non-null.
 */
public final class OneToOneChatAcceptanceVM {
  private final Function0<Unit> onReject;
  
  private final Function0<Unit> onAccept;
  
  private final Function0<Unit> onBlocked;
  
  private final String description;
  
  /**
   * This data class holds the information about the bottom acceptance state i.e. The Request
   * Acceptance, Reject and block CTA, and the description string at the top.
   *
   * @property onAccept Handler invoked on accept CTA click.
   * @property onReject Handler invoked on reject CTA click
   * @property onBlocked Handler invoked on block CTA click.
   * @property description The Description String to be displayed above.
   */
  public OneToOneChatAcceptanceVM(Function0<Unit> onReject, Function0<Unit> onAccept, Function0<Unit> onBlocked, String description) {
    // Each argument is checked before any field is set, so a null argument throws and no instance
    // is built.
    Intrinsics.checkNotNullParameter(onReject, "onReject");
    Intrinsics.checkNotNullParameter(onAccept, "onAccept");
    Intrinsics.checkNotNullParameter(onBlocked, "onBlocked");
    Intrinsics.checkNotNullParameter(description, "description");
    this.onReject = onReject;
    this.onAccept = onAccept;
    this.onBlocked = onBlocked;
    this.description = description;
  }
  
  public final Function0<Unit> getOnReject() {
    return this.onReject;
  }
  
  public final Function0<Unit> getOnAccept() {
    return this.onAccept;
  }
  
  public final Function0<Unit> getOnBlocked() {
    return this.onBlocked;
  }
  
  public final String getDescription() {
    return this.description;
  }
}
