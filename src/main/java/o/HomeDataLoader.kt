/*
 * Starts the home screen queries through PrefetchFeature, passing the RxJava io scheduler, and
 * records each outcome in ResultStore under a string key. Every load method keeps the same order:
 * build the key, mark it loading, fetch with the default cache policy, then store the response's
 * data on success or the throwable on failure, both under that key. The companion helpers only
 * forward their argument to the lambda they are given. Two loads can be switched off by
 * PrefetchFeature flags, and two keys carry the active game's wlsSlug, so results for different
 * slugs land under different keys.
 */
package o

import com.app.dream11.reactnativehome.PrefetchFeature
import com.apollographql.apollo.api.Response
import io.reactivex.schedulers.Schedulers

/**
 * Prefetches the home screen queries and stores each response, or the error it failed with,
 * in [ResultStore] under the query's key.
 */
class HomeDataLoader(private val appFeature: AppFeature, private val prefetchFeature: PrefetchFeature) {

  /**
   * Joins the parts of slug-based keys; for example, a wlsSlug of abc gives the key tourPills-abc.
   */
  private val separator = "-"

  /**
   * Uses a fixed key, so a later call stores its result over the earlier one under
   * upcomingMatches.
   */
  fun loadUpcomingMatches() {
    val key = "upcomingMatches"
    // The key is marked before the fetch starts, so any put from the callbacks comes after the
    // mark.
    ResultStore.markLoading(key)
    // Success stores only response.data, not the whole Response, while failure stores the
    // Throwable itself under the same key, so whoever reads the key has to tell the two apart by
    // type.
    prefetchFeature.upcomingMatchesQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { o -> handleUpcomingData(
                    (
                        { response -> ResultStore.put(key, response.data) }
                        ),
                    o,
                ) }
            ),
            (
                { o -> handleUpcomingError(
                    (
                        { throwable -> ResultStore.put(key, throwable) }
                        ),
                    o,
                ) }
            ),
        )
  }

  fun loadMyMatches() {
    val key = "myMatches"
    // Marked before the query runs, like every other load here.
    ResultStore.markLoading(key)
    // Same path as loadUpcomingMatches: data on success, the throwable on failure, both stored
    // under myMatches.
    prefetchFeature.myMatchesQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { o -> handleMyMatchesData(
                    (
                        { response -> ResultStore.put(key, response.data) }
                        ),
                    o,
                ) }
            ),
            (
                { o -> handleMyMatchesError(
                    (
                        { throwable -> ResultStore.put(key, throwable) }
                        ),
                    o,
                ) }
            ),
        )
  }

  fun loadOffers() {
    val key = "offers"
    ResultStore.markLoading(key)
    // The query gets true when isOnBoarding is set; isNewUser() is only called when isOnBoarding
    // is false, because || short-circuits.
    prefetchFeature.offersQuery(appFeature.isOnBoarding || appFeature.isNewUser())
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { o -> handleOffersData(
                    (
                        { response -> ResultStore.put(key, response.data) }
                        ),
                    o,
                ) }
            ),
            (
                { o -> handleOffersError(
                    (
                        { throwable -> ResultStore.put(key, throwable) }
                        ),
                    o,
                ) }
            ),
        )
  }

  fun loadPromotionalMatches() {
    // When the flag is off, the method returns before markLoading, so nothing is marked or stored
    // under promotionalMatches for this call.
    if (!prefetchFeature.isPromotionalEnabled) return

    val key = "promotionalMatches"
    ResultStore.markLoading(key)
    // Reached only when isPromotionalEnabled is true.
    prefetchFeature.promotionalMatchesQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { o -> handlePromotionalData(
                    (
                        { response -> ResultStore.put(key, response.data) }
                        ),
                    o,
                ) }
            ),
            (
                { o -> handlePromotionalError(
                    (
                        { throwable -> ResultStore.put(key, throwable) }
                        ),
                    o,
                ) }
            ),
        )
  }

  fun loadHomeUpcomingMatches() {
    // The slug is read once, when the key is built, so the result is stored under the slug that
    // was active at call time even if the active game changes before the callback runs.
    val key =
      listOf("homeUpcomingMatches", prefetchFeature.activeGameConfig.wlsSlug).joinToString(separator)
    ResultStore.markLoading(key)
    // Routed through the apply helpers, which store the same values as the handle helpers: data on
    // success and the throwable on failure.
    prefetchFeature.homeUpcomingMatchesQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { response ->
                  applyHomeUpcomingData(
                      (
                          { o -> ResultStore.put(key, o.data) }
                          ),
                      response,
                  )
                }
            ),
            (
                { throwable ->
                  applyHomeUpcomingError(
                      (
                          { o -> ResultStore.put(key, o) }
                          ),
                      throwable,
                  )
                }
            ),
        )
  }

  fun loadHomeMyMatches() {
    val key = "homeMyMatches"
    // Uses one fixed key with no slug, unlike homeUpcomingMatches, so results for different games
    // share this key.
    ResultStore.markLoading(key)
    prefetchFeature.homeMyMatchesQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { response ->
                  applyHomeMyMatchesData(
                      (
                          { o -> ResultStore.put(key, o.data) }
                          ),
                      response,
                  )
                }
            ),
            (
                { throwable ->
                  applyHomeMyMatchesError(
                      (
                          { o -> ResultStore.put(key, o) }
                          ),
                      throwable,
                  )
                }
            ),
        )
  }

  fun loadTourPills() {
    // Disabled tour pills skip both the mark and the fetch, the same as the promotional flag does.
    if (!prefetchFeature.isTourPillsEnabled) return

    // Built with the same separator as homeUpcomingMatches, for example tourPills-abc.
    val key = listOf("tourPills", prefetchFeature.activeGameConfig.wlsSlug).joinToString(separator)
    ResultStore.markLoading(key)
    // Success stores o.data under the slug key, and failure stores the throwable itself.
    prefetchFeature.buildTourPillsQuery()
        .fetch(CachePolicy.Default())
        .invoke(Schedulers.io())
        .invoke(
            (
                { response ->
                  applyTourPillsData(
                      (
                          { o -> ResultStore.put(key, o.data) }
                          ),
                      response,
                  )
                }
            ),
            (
                { throwable ->
                  applyTourPillsError(
                      (
                          { o -> ResultStore.put(key, o) }
                          ),
                      throwable,
                  )
                }
            ),
        )
  }

  /**
   * Each helper below just calls its handler with the response or throwable it receives; no helper
   * reads or changes any state itself.
   */
  companion object {
    /**
     * Receives the success callback of loadUpcomingMatches together with the response to pass to
     * it.
     */
    private fun handleUpcomingData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    /**
     * Receives the failure callback of loadUpcomingMatches together with the throwable.
     */
    private fun handleUpcomingError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    private fun handleMyMatchesData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    private fun handleMyMatchesError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    private fun handleOffersData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    private fun handleOffersError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    private fun handlePromotionalData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    private fun handlePromotionalError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    /**
     * Serves loadHomeUpcomingMatches, whose lambda stores data under the key that includes the
     * slug.
     */
    private fun applyHomeUpcomingData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    private fun applyHomeUpcomingError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    private fun applyHomeMyMatchesData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    private fun applyHomeMyMatchesError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }

    /**
     * Serves loadTourPills, and like every helper here it returns Unit.
     */
    private fun applyTourPillsData(handler: (Response<*>) -> Unit, response: Response<*>) {
      handler(response)
    }

    /**
     * Passes a tour pills failure on, and the lambda stores the Throwable under the slug key.
     */
    private fun applyTourPillsError(handler: (Throwable) -> Unit, throwable: Throwable) {
      handler(throwable)
    }
  }
}
