package com.app.dream11.chat.interfaces;

/** A message carrying a file, such as an image, with an optional caption as its text. */
public interface IFileMessage extends IMessage {
  String getFileUrl();

  void setFileUrl(String fileUrl);

  boolean isImageFile();
}
