// Stand-in for Amazon Pay's Android SDK (not served by any registry): the intent of its
// authorization screen, shown in a custom tab. The SDK's screen is absent, so the intent names no
// component and nothing answers it with an authorization.
package o;

import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

public final class AmazonPayIntents {
    private AmazonPayIntents() {
    }

    public static Intent authorize(Context context, String merchantKey, CustomTabsIntent customTabsIntent) {
        return new Intent("com.amazon.apay.AUTHORIZE").putExtra("merchantId", merchantKey);
    }
}
