package com.dorvero.ng.internal;

import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.internal.sourceconfig.VmaxSourceConfiguration;
import com.dorvero.ng.internal.sourceconfig.models.ServiceDomain;
import com.dorvero.ng.internal.sourceconfig.models.Services;
import com.dorvero.ng.utilities.Constant;
import com.dorvero.ng.utilities.VmaxLogger;
import com.google.gson.Gson;

/**
 * Sets up the SDK's services from the source configuration's "services": the ad service ("as":
 * ad spot queries and the app config), geo detection ("dgs") and user profiles ("ups"). Each
 * service's domain goes into its URL templates in place of the base URL, and its API key becomes
 * the secret key its requests are signed with.
 */
public final class VmaxServicesManager {
    public static final Companion Companion = new Companion();
    private static VmaxServicesManager singletonInstance;

    private VmaxServicesManager() {
    }

    /**
     * True when the source configuration names the ad service; geo detection and user profiles
     * are optional.
     */
    public final boolean initialize() {
        try {
            String json = VmaxSourceConfiguration.Companion.getInstance().getSdkConfig$VmaxNGCore_alneren(Constant.Keys.SERVICES);
            Services services = json != null ? new Gson().fromJson(json, Services.class) : null;
            if (services == null || services.getAs_() == null) {
                VmaxLogger.Companion.showErrorLog("Services : ad service domain not found");
                return false;
            }
            VmaxManager manager = VmaxManager.Companion.getInstance();
            Constant.VmaxUrlConstant.Companion urls = Constant.VmaxUrlConstant.Companion;
            ServiceDomain adService = services.getAs_();
            urls.setADSPOT_QUERY_URL(withDomain(urls.getADSPOT_QUERY_URL(), adService));
            urls.setAPP_CONFIG_QUERY_URL(withDomain(urls.getAPP_CONFIG_QUERY_URL(), adService));
            manager.setAsSecretKey$VmaxNGCore_alneren(adService.getApikey());
            if (services.getDgs() != null) {
                urls.setGEO_DETECTION_URL(withDomain(urls.getGEO_DETECTION_URL(), services.getDgs()));
                manager.setDgsSecretKey$VmaxNGCore_alneren(services.getDgs().getApikey());
            }
            if (services.getUps() != null) {
                urls.setUSER_PROFILE_URL(withDomain(urls.getUSER_PROFILE_URL(), services.getUps()));
                manager.setUpsSecretKey$VmaxNGCore_alneren(services.getUps().getApikey());
            }
            return true;
        } catch (Exception e) {
            VmaxLogger.Companion.showErrorLog("Services : invalid services config " + e);
            return false;
        }
    }

    private static String withDomain(String url, ServiceDomain serviceDomain) {
        return url.replace(Constant.Keys.BASE_URL, System.getProperty("vmax.serviceScheme", "https") + "://" + serviceDomain.getDomain());
    }

    public static final class Companion {
        private Companion() {
        }

        public final synchronized VmaxServicesManager getInstance() {
            if (singletonInstance == null) {
                singletonInstance = new VmaxServicesManager();
            }
            return singletonInstance;
        }
    }
}
