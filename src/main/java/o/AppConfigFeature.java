/*
 * Answers app configuration questions by combining remote config flags, experiment flag values,
 * device facts and stored preferences. Update checks compare server version numbers against the
 * device version code. Split-APK lookups pick the download info for the device ABI and trim its
 * URL. A preference records whether the split-APK event was sent, so callers can report it once.
 * The config provider is fetched once in the constructor and reused by several flag reads, while
 * experiment values are queried on each call.
 */
package o;

import app.BaseFeature;

import com.app.dream11.model.ArchitectureSplitAppInfo;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import common.ConfigProvider;
import common.ErrorLogger;
import common.RxApollo;

import shared.BuildFlags;
import shared.Device;

public class AppConfigFeature extends BaseFeature {
   /**
    * Remote config provider captured at construction; its boolean flags gate the split APK, RN and
    * home redesign features.
    */
   private final ConfigProvider flags;
   /**
    * Source of the version code, ABI, preferences and info strings; set once in the constructor.
    */
   Device device;

   public AppConfigFeature(ServiceProvider application, IAppDataProvider dataProvider) {
      super(dataProvider, application);
      application.experimentServices();
      this.device = dataProvider.getDevice();
      this.flags = RxApollo.ConfigProviders.getDefaultShuffle();
   }

   public boolean isUpdateRequired(VersionUpdateModel updateModel) {
      // A null model returns false before either check runs. Example: recommended 120, minimum 100
      // and device 110 gives true through the recommended check.
      return updateModel == null ? false : this.isRecommendedUpdate(updateModel) || this.isForceUpdate(updateModel);
   }

   public boolean isRecommendedUpdate(VersionUpdateModel updateModel) {
      // The comparison is strict, so a device already on the recommended version code is not
      // prompted.
      return updateModel == null ? false : updateModel.getRecommendedVersion() > this.device.getVersionCode();
   }

   public boolean isForceUpdate(VersionUpdateModel updateModel) {
      // When BuildFlags.isWebInstallBuild is set and web install is forced, this returns true even for a null
      // model.
      if (BuildFlags.isWebInstallBuild && this.isForceAppInstallFromWeb()) {
         return true;
      } else {
         // Forced when the device is below the minimum supported version, or when the model
         // overrides this version code; minimum 100 with device 100 is not forced unless
         // overridden.
         return updateModel == null ? false : updateModel.getMinimumSupportedVersion() > this.device.getVersionCode() || updateModel.isVersionOverridenForForceUpdate(this.device.getVersionCode());
      }
   }

   public ArchitectureSplitAppInfo getSplitInfo(SplitApkConfig splitApkConfig) {
      ArchitectureSplitAppInfo splitAppInfo = null;
      String abi = this.device.getAbi();
      if (splitApkConfig != null) {
         // Both 64-bit ARM spellings map to the v8 split; any unlisted ABI, such as x86_64, leaves
         // the result null.
         if (abi.equals("armeabi-v8a") || abi.equals("arm64-v8a")) {
            splitAppInfo = splitApkConfig.getArmV8SplitInfo();
         } else if (abi.equals("armeabi-v7a")) {
            splitAppInfo = splitApkConfig.getArmV7SplitInfo();
         } else if (abi.equals("x86")) {
            splitAppInfo = splitApkConfig.getX86SplitInfo();
         }
      }

      // Null when the config is null or the ABI has no matching split.
      return splitAppInfo;
   }

   public String getSplitAppUrl(SplitApkConfig splitApkConfig) {
      String splitApkUrl = null;
      // Both the remote flag and the experiment flag must be on; otherwise null is returned
      // without reading the config.
      if (this.isSplitApkUpdateEnabled()) {
         try {
            ArchitectureSplitAppInfo splitInfo = this.getSplitInfo(splitApkConfig);
            if (splitInfo != null) {
               String appUrl = splitInfo.getAppUrl();
               // Blank URLs count as absent: "  " yields null, while " x " yields "x".
               if (appUrl != null && appUrl.trim().length() > 0) {
                  splitApkUrl = appUrl.trim();
               }
            }
         } catch (Exception e) {
            // Failures are wrapped and logged, so callers see null instead of an exception.
            ErrorLogger.logException(new Exception("SplitAPKException", e));
         }
      }

      return splitApkUrl;
   }

   public boolean isSplitApkUpdateEnabled() {
      return this.flags.getBoolean("is_split_apk_enabled") && serviceProvider.experimentServices().getFlagService().isFeatureEnabled("is_split_apk_update");
   }

   public boolean shouldSendSplitApkInfo() {
      // Defaults to false, so the event is reported until markSplitApkInfoSent stores true.
      boolean splitApkInfoSent = this.device.getPreferences().get().getBoolean(StorageKeys.isSplitApkEventSentKey, false);
      return this.flags.getBoolean("should_send_split_apk_info_event") && !splitApkInfoSent;
   }

   public void markSplitApkInfoSent() {
      // Call after the event is sent; from then on shouldSendSplitApkInfo returns false for this
      // preference store.
      this.device.getPreferences().get().putBoolean(StorageKeys.isSplitApkEventSentKey, true);
   }

   public String getShopWebsiteLink() {
      return serviceProvider.experimentServices().getFlagService().getExperimentString("alneren_navigation_experiment", "alneren_shopwebsite_link");
   }

   public String getShopHeaderTitle() {
      return serviceProvider.experimentServices().getFlagService().getExperimentString("alneren_navigation_experiment", "alneren_shop_header_title");
   }

   public void setShopHeaderTitle(String newTitle) {
      // The key is a string fetched from device info by numeric id, and the title is only written
      // to preferences.
      this.device.getPreferences().get().putString(this.device.getInfo().getString(2131887766), newTitle);
   }

   public boolean isRnHomePrefetchingEnabled() {
      // Needs both the remote flag and the experiment's value field, which defaults to false when
      // absent.
      return this.flags.getBoolean("is_rn_home_prefetching_enabled") && serviceProvider.experimentServices().getFlagService().getExperimentValue("rn_prefetching_expirement_enabled", "value", false);
   }

   public boolean isRnEnabled() {
      return this.flags.getBoolean("is_rn_enabled");
   }

   public boolean isHomeRedesignEnabled() {
      return this.flags.getBoolean("is_home_redesign_enabled");
   }

   @Override
   public int getUserId() {
      // Returns 0 when no user id has been stored.
      return database.getPreferences().getInt("user_id", 0);
   }

   public int getCurrentVersion() {
      return this.device.getVersionCode();
   }

   public boolean isForceAppInstallFromWeb() {
      // Reads a freshly fetched default provider rather than the cached flags field.
      return RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("force_app_install_from_web");
   }

   public boolean isMatchCenterV2Enabled() {
      boolean tooglefeature = RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("onboarding_match_center_v2");
      String variant = serviceProvider.experimentServices().getFlagService().getExperimentString("onboarding_match_center_v2", "variant");
      // Enabled only when the toggle is on and the variant is one of the three listed; calling
      // equals on the literals handles a null variant.
      return tooglefeature && ("tg1".equals(variant) || "tg2".equals(variant) || "tg3".equals(variant));
   }
}
