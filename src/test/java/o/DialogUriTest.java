/*
 * Checks how DialogUri.Builder.buildUri shapes a dialog URI from an action and a Bundle. For oauth
 * it gives /oauth/authorize with the parameters as the query. Other actions get /<graph API
 * version>/dialog/<action>, and both go to the same authority.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUriTest {
    @Test
    public void oauthGoesToTheAuthorizePathAndOtherActionsToTheVersionedDialog() {
        Bundle parameters = new Bundle();
        parameters.putString("client_id", "42");

        Uri oauth = DialogUri.Builder.buildUri("oauth", parameters);
        assertEquals("/oauth/authorize", oauth.getPath());
        assertEquals("42", oauth.getQueryParameter("client_id"));

        Uri share = DialogUri.Builder.buildUri("share", new Bundle());
        assertEquals("/" + FacebookSdk.getGraphApiVersion() + "/dialog/share", share.getPath());
        assertEquals(oauth.getAuthority(), share.getAuthority());
    }
}
