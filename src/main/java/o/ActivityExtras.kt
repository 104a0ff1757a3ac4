package o

import android.os.Bundle
import com.facebook.react.ReactActivity

internal open class ActivityExtras(activity: ReactActivity, key: String) : ExtrasProvider(activity, key) {

    /**
     * Always false for this provider.
     */
    public override val isLegacy: Boolean get() = false

    /**
     * Extras come from the launching intent; this is null when the intent carried none.
     */
    protected override val readBundle: Bundle? get() = activity.intent.extras

}
