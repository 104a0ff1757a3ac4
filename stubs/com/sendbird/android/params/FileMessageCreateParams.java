// Stand-in for Sendbird's file message parameters (SDK not served): a local file or a file url.
package com.sendbird.android.params;

import java.io.File;

/**
 * Unlike Sendbird's class, this stub holds no file size or thumbnail sizes.
 */
public class FileMessageCreateParams {
  private String fileUrl;
  private File file;
  private String fileName;
  private String mimeType;
  private String customType;
  private String data;

  public FileMessageCreateParams() {
  }

  public FileMessageCreateParams(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
