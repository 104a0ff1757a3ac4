package o

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

internal open class ActivityExtras(activity: ReactActivity, key: String) : ReactActivityDelegate(activity, key) {

    /**
     * Always false for this provider.
     */
    public override fun isFabricEnabled(): Boolean = false

    /**
     * Extras come from the launching intent; this is null when the intent carried none.
     */
    protected override fun getLaunchOptions(): Bundle? = plainActivity.intent.extras

}
