package app

import com.app.dream11.dream11.DreamApplication
import io.reactivex.Completable

/** The initializer's start-up work: the data sync and the creator-type check, ready once the app's services are set up. */
class StartupTask {
    private var syncTask: Thread? = null

    fun isReady(): Boolean = DreamApplication.isProviderLoaded()

    fun getSyncTask(): Thread = syncTask ?: Thread { DreamApplication.getInstance().getPreferenceStore().sync() }.also { syncTask = it }

    fun isCreatorTypeCheckNeeded(): Boolean =
        !DreamApplication.getInstance().getPreferenceStore().getBoolean(CREATOR_TYPE_CHECKED, false)

    fun fetchCreatorType(): Completable = Completable.fromAction {
        DreamApplication.getInstance().getPreferenceStore().putBoolean(CREATOR_TYPE_CHECKED, true)
    }

    fun reset() {
        syncTask = null
    }

    private companion object {
        const val CREATOR_TYPE_CHECKED = "creator_type_checked"
    }
}
