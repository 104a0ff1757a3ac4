package com.app.dream11.chat.viewmodels;
import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import o.Preconditions;

public interface IMessageViewTouchListener {
  /**
   * Called when the message item is single clicked/tapped.
   *
   * @param event The motion event that occurred.
   */
  default void onMessageSingleClicked(MotionEvent event) {
    // Only the null check runs here, so single taps do nothing unless an implementer overrides
    // this; a null event throws.
    Intrinsics.checkNotNullParameter(event, "event");
  }

  /**
   * Called when the message item is double clicked/tapped.
   *
   * @param event The motion event that occurred.
   */
  void onMessageDoubleTapped(MotionEvent event);

  /**
   * Called when the message item is long pressed/clicked.
   *
   * @param event The motion event that occurred.
   */
  void onMessageLongPressed(MotionEvent event);
}
