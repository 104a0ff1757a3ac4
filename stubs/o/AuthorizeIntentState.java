// Stand-in for Amazon Pay's Android SDK (not served by any registry): puts the signed request
// (the PKCE code challenge) into its authorization intent, as the SDK's request does.
package o;

import android.content.Intent;

public final class AuthorizeIntentState {
    private AuthorizeIntentState() {
    }

    public static Intent withState(Intent authorizeIntent, String codeChallenge) {
        return authorizeIntent.putExtra("codeChallenge", codeChallenge);
    }
}
