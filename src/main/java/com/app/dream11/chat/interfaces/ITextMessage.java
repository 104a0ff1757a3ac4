package com.app.dream11.chat.interfaces;

/** A message a user typed. */
public interface ITextMessage extends IMessage {
}
