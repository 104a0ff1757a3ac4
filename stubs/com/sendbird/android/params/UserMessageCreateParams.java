// Stand-in for Sendbird's text message parameters (SDK not served).
package com.sendbird.android.params;

/**
 * Holds only text, custom type and data, unlike Sendbird's, which also takes mentions.
 */
public class UserMessageCreateParams {
  private String message = "";
  private String customType;
  private String data;

  public UserMessageCreateParams() {
  }

  public UserMessageCreateParams(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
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
