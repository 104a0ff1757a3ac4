package o;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;

public final class DialogUri extends BrowserTab {
  /**
   * Holds buildUri; the byte constructor only delegates to the private one.
   */
  public static final Builder Companion = new Builder((byte) 0);

  public DialogUri(String action, Bundle parameters) {
    super(action, parameters);
    // A null bundle becomes empty, so buildUri always receives a bundle.
    Bundle parametersBundle = (parameters == null ? new Bundle() : parameters);
    Uri uri = (Builder.buildUri(action, parametersBundle));
    setUri(uri);
  }

  public static final class Builder {
    private Builder() {}

    public static Uri buildUri(String action, Bundle parameters) {
      Uri uri;
      // Only the exact action "oauth" uses the unversioned authorize path; otherwise version v and
      // action share give path v/dialog/share.
      if (Intrinsics.areEqual((Object) action, (Object) "oauth")) {
        ServerEndpoints velocity = ServerEndpoints.INSTANCE;
        UriUtils tracker = UriUtils.INSTANCE;
        String baseUrl = ServerEndpoints.getDialogAuthority();
        uri = (UriUtils.buildUri(baseUrl, "oauth/authorize", parameters));
      } else {
        ServerEndpoints velocity = ServerEndpoints.INSTANCE;
        UriUtils tracker = UriUtils.INSTANCE;
        String baseUrl = ServerEndpoints.getDialogAuthority();
        StringBuilder sb = new StringBuilder();
        SdkSettings type = SdkSettings.INSTANCE;
        sb = sb.append(SdkSettings.getGraphApiVersion()).append('/');
        sb = sb.append("dialog/").append(action);
        String path = sb.toString();
        uri = (UriUtils.buildUri(baseUrl, path, parameters));
      }
      return uri;
    }

    public Builder(byte unused) {
      this();
    }
  }
}
