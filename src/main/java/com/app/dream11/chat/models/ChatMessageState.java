package com.app.dream11.chat.models;

/** Where a message stands in sending: sent, still pending, or failed. */
public enum ChatMessageState {
  SENT,
  PENDING,
  FAILED
}
