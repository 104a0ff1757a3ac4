/*
 * Builds the web address of a Facebook dialog from an action and parameters, and stores it with
 * setUri. The nested Builder's static buildUri chooses the path: "oauth" gets a fixed authorize
 * path, and every other action gets a dialog path prefixed with the Graph API version.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.internal.CustomTab;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;

public final class DialogUri extends CustomTab {
  public static final Builder Companion = new Builder((byte) 0);

  public DialogUri(String action, Bundle parameters) {
    super(action, parameters);
    // A null bundle is replaced by an empty one, so buildUri always receives a Bundle.
    Bundle parametersBundle = (parameters == null ? new Bundle() : parameters);
    Uri uri = (Builder.buildUri(action, parametersBundle));
    setUri(uri);
  }

  public static final class Builder {
    private Builder() {}

    public static Uri buildUri(String action, Bundle parameters) {
      Uri uri;
      // Intrinsics.areEqual compares null-safely, so a null action takes the else branch.
      if (Intrinsics.areEqual((Object) action, (Object) "oauth")) {
        ServerProtocol velocity = ServerProtocol.INSTANCE;
        Utility tracker = Utility.INSTANCE;
        String baseUrl = ServerProtocol.getDialogAuthority();
        uri = (Utility.buildUri(baseUrl, "oauth/authorize", parameters));
      } else {
        ServerProtocol velocity = ServerProtocol.INSTANCE;
        Utility tracker = Utility.INSTANCE;
        String baseUrl = ServerProtocol.getDialogAuthority();
        StringBuilder sb = new StringBuilder();
        FacebookSdk type = FacebookSdk.INSTANCE;
        sb = sb.append(FacebookSdk.getGraphApiVersion()).append('/');
        sb = sb.append("dialog/").append(action);
        // For action "share", the path is the Graph API version, a slash, then "dialog/share".
        String path = sb.toString();
        uri = (Utility.buildUri(baseUrl, path, parameters));
      }
      return uri;
    }

    /**
     * Used only to create Companion; the byte argument is ignored.
     */
    public Builder(byte unused) {
      this();
    }
  }
}
