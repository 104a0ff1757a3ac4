/*
 * Builds an app-install event from the attribution values it is given and, when invoked, hands it
 * to EventTrackingManager for enrichment and delivery to every tracker.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class AppInstallEventTask(
    private val source: String,
    private val medium: String,
    private val campaign: String,
    private val content: String,
    private val installTime: String,
    private val isFromApi: Boolean,
    private val scheduled: EventTrackingManager,
    private val activeGame: GameConfig,
) : () -> Unit {
    override fun invoke() {
        // A new event is built on each call, so invoking the task twice sends two separate events.
        val event =
            NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
                .addProperty("install_source", source)
                .addProperty("install_medium", medium)
                .addProperty("install_campaign", campaign)
                .addProperty("install_content", content)
                .addProperty("installTime", installTime)
                .addProperty("api", isFromApi)

        // Passing every EventTracker still lets dispatchToTrackers skip any tracker whose feature
        // flag is off.
        scheduled.trackEvent(event, activeGame, listOf(*EventTracker.values()))
    }
}
