/*
 * Stores a cache duration and category for each API path in a device key-value store, and expires
 * those entries when category versions from the server change. The constructor reads the enable
 * flag, refreshes once at once, then refreshes again every cacheTimeoutSeconds on an io thread.
 * Each refresh waits for the config to be ready, fetches the category response and passes it to
 * onCategoriesLoaded. A changed global version clears the cache database and records every
 * category version; otherwise each changed category has its paths evicted. Entries live under
 * "cache" plus the path's hashCode, with the value "path##time##category", the format that
 * getCacheTime and getCacheKeysForCategory split apart.
 */
package common;

import app.Logger;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApiCache {
   private final ConfigProvider configProvider;
   private final o.HttpClient settingsProvider;
   private final DeviceStorage storage;
   /**
    * Static default of 600 seconds, so ten minutes between refreshes; it is read only when the
    * constructor creates the interval.
    */
   static int cacheTimeoutSeconds = 600;
   /**
    * While false, getCacheTime returns 0 for every path; only loadCacheEnabled changes it.
    */
   private boolean cacheEnabled = true;
   Logger logger = new Logger(this);

   public ApiCache(AppComponent component, IAppDataProvider provider) {
      this.configProvider = component.getConfigProvider();
      this.settingsProvider = component.getHttpInterfaceProvider();
      this.storage = new DeviceStorage(provider.getDevice());
      this.loadCacheEnabled();
      // Immediate first refresh, because the interval's first tick only arrives after
      // cacheTimeoutSeconds.
      this.refreshCategories();
      // Refreshes the category versions periodically in the background.
      Observable.interval(cacheTimeoutSeconds, TimeUnit.SECONDS)
         .subscribeOn(Schedulers.io())
         .forEach(tick -> this.onRefreshTick());
   }

   void onRefreshTick() throws Exception {
      this.refreshCategories();
   }

   public void loadCacheEnabled() {
      this.cacheEnabled = this.configProvider.getBoolean("is_cache_enable");
   }

   public void refreshCategories() {
      HttpInterface httpInterface = this.settingsProvider.httpInterface();
      // Flat-mapping from ready() holds the request back until the config is ready.
      Observable sequence = this.configProvider
         .ready()
         .flatMap(new o.HttpInterfaceMapper(httpInterface))
         .subscribeOn(Schedulers.io());
      Consumer handler = (Consumer<APICategoryResponse>) this::onCategoriesLoaded;
      Logger errorLogger = this.logger;
      // Failures are only logged, and the next interval tick starts a fresh refresh.
      sequence.subscribe(handler, (Consumer<Throwable>) error -> errorLogger.error(error));
   }

   // Used by CacheConfigurationCall to load the category versions.
   static Observable<APICategoryResponse> fetchCacheConfiguration(HttpInterface httpInterface) throws Exception {
      return o.HttpRequests.INSTANCE.fetch(httpInterface);
   }

   public boolean setCacheTime(String apiPath, int cacheTime) {
      return this.setCacheDetails(apiPath, cacheTime, "unknown");
   }

   /**
    * A null path stores nothing and returns false. Paths with equal hashCodes share one key, so
    * the later write replaces the earlier one.
    */
   public boolean setCacheDetails(String apiPath, int cacheTime, String category) {
      synchronized(this) {
         if (apiPath != null) {
            String pathHash = String.valueOf(apiPath.hashCode());
            String details = new StringBuilder().append(apiPath).append("##").append(cacheTime).append("##").append(category).toString();
            Logger.debug(new StringBuilder("setCacheDetails: apiPath: ")
               .append(apiPath)
               .append(", ")
               .append(cacheTime)
               .append(", ")
               .append(category)
               .append(", ")
               .append(pathHash)
               .toString());
            // For example, "/a" with 300 and "x" gives the value "/a##300##x" under a key of
            // "cache" followed by "/a".hashCode().
            this.storage.getPreferences().getCacheStore().put(new StringBuilder("cache").append(pathHash).toString(), details);
            return true;
         }
      }

      return false;
   }

   public boolean updateCacheDetail(String apiPath, int cacheTime, String category) {
      Logger.debug(new StringBuilder("updateCacheDetail - apiPath: ")
         .append(apiPath)
         .append(", ")
         .append(cacheTime)
         .append(", ")
         .append(category)
         .toString());
      return this.setCacheDetails(apiPath, cacheTime, category);
   }

   /**
    * Returns 0 when caching is disabled or the path is null, so callers then treat the path as
    * uncached.
    */
   public int getCacheTime(String apiPath) {
      if (this.cacheEnabled && apiPath != null) {
         String cacheKey = String.valueOf(new StringBuilder("cache").append(apiPath.hashCode()).toString());
         String details;

         try {
            details = this.storage.getPreferences().getCacheStore().get(cacheKey);
         } catch (Exception e) {
            e.printStackTrace();
            // After a read failure, the empty string splits into one part, so the method returns
            // 0.
            details = "";
         }

         Logger.debug(new StringBuilder("getCacheTime: apiPath: ")
            .append(apiPath)
            .append(", ")
            .append(cacheKey)
            .append(",  ")
            .append(details)
            .toString());
         // For "/a##300##x", parts[1] is "300" and the method returns 300. An evicted entry holds
         // 0.
         String[] parts = details.split("##");
         return parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
      } else {
         return 0;
      }
   }

   /**
    * Scans every stored entry under the lock and returns the original paths, not the keys. A null
    * category gives an empty list.
    */
   public List<String> getCacheKeysForCategory(String category) {
      List<String> apiPaths;
      synchronized(this) {
         apiPaths = new ArrayList<>();
         if (category != null) {
            for (Map.Entry<String, String> entry : this.storage.getPreferences().getCacheStore().entries()) {
               // Skips keys without the "cache" prefix, such as the global version key and the
               // category-name keys kept in the same store.
               if (entry.getKey().startsWith("cache")) {
                  String[] parts = entry.getValue().split("##");
                  if (parts.length > 2 && category.equals(parts[2])) {
                     apiPaths.add(parts[0]);
                  }
               }
            }

            return apiPaths;
         }
      }

      return apiPaths;
   }

   /**
    * Each response leads to either a full reset or a per-category pass, never both.
    */
   void onCategoriesLoaded(APICategoryResponse response) {
      if (!this.updateGlobalCategoryVersion(response)) {
         this.invalidateAPICategoryCacheVersion(response);
      }
   }

   // Evicts all cached data when the global category version has changed.
   boolean updateGlobalCategoryVersion(APICategoryResponse response) {
      KeyValueStore store = this.storage.getPreferences().getCacheStore();
      String storedVersion = store.get(response.getGlobalCategoryVersionKey());
      String currentVersion = response.getGlobalCategoryVersion().trim();
      Logger.debug(new StringBuilder("GlobalCatVersion: ").append(storedVersion).append(", ").append(currentVersion).toString());
      if (VersionCheck.isChanged(storedVersion, currentVersion)) {
         // Only the cache database is cleared; the per-path time entries in the preferences store
         // stay as they are.
         this.evictAllCacheData();
         store.put(response.getGlobalCategoryVersionKey(), currentVersion);

         // Recording every category version here keeps the next per-category pass from evicting
         // the same categories again.
         for (APICategory category : response.getAPICategoryList()) {
            store.put(category.getCategory(), category.getCategoryVersion());
         }

         return true;
      } else {
         return false;
      }
   }

   void invalidateAPICategoryCacheVersion(APICategoryResponse response) {
      Logger.debug(new StringBuilder("invalidateAPICategoryCacheVersion - ")
         .append(response.getAPICategoryList().size())
         .toString());
      KeyValueStore store = this.storage.getPreferences().getCacheStore();

      for (APICategory category : response.getAPICategoryList()) {
         String storedVersion = store.get(category.getCategory());
         String currentVersion = category.getCategoryVersion().trim();
         Logger.debug(new StringBuilder("APIVersion: ")
            .append(category.getCategory())
            .append(", ")
            .append(storedVersion)
            .append(", ")
            .append(currentVersion)
            .toString());
         if (VersionCheck.isChanged(storedVersion, currentVersion)) {
            // Every path tagged with this category gets time 0.
            for (String apiPath : this.getCacheKeysForCategory(category.getCategory())) {
               this.evictCache(apiPath);
            }

            // Storing the new version means the next refresh evicts this category again only if
            // its version changes again.
            store.put(category.getCategory(), currentVersion);
         }
      }
   }

   // Evicting an entry resets its cache time to zero.
   public boolean evictCache(String apiPath) {
      if (apiPath == null) {
         return false;
      } else {
         Logger.debug(new StringBuilder("evictCache - apiPath: ").append(apiPath).toString());
         // Goes through setCacheTime, which tags the path "unknown", so after eviction it no
         // longer appears under its old category.
         return this.setCacheTime(apiPath, 0);
      }
   }

   public boolean evictAllCacheData() {
      Logger.debug("evictAllCacheData");

      try {
         // A failing clear prints the stack trace and returns false.
         this.storage.getCacheDatabase().clear();
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public void setSessionId(String sessionId) {
      this.storage.getPreferences().getSessionStore().putString("session_id", sessionId);
   }

   public String getSessionId() {
      // Returns an empty string when no session id has been stored.
      return this.storage.getPreferences().getSessionStore().getString("session_id", "");
   }
}
