// Stand-in for Amazon Pay's Android SDK (not served by any registry): the intent of its charge
// screen, shown in a custom tab, for a merchant and then for the charge page's URL. The SDK's
// screen is absent, so the intent names no component and nothing answers it with a payment.
package o

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent

fun buildUrlIntent(context: Context, merchantKey: String, customTabsIntent: CustomTabsIntent): Intent =
    Intent("com.amazon.apay.CHARGE").putExtra("merchantId", merchantKey)

fun buildChargeIntent(intent: Intent, chargeUrl: String): Intent = intent.putExtra("chargeUrl", chargeUrl)
