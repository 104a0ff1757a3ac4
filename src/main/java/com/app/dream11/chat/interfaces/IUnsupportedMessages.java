package com.app.dream11.chat.interfaces;

/** A message whose type this app version can't show; it is shown as a placeholder. */
public interface IUnsupportedMessages extends IMessage {
}
