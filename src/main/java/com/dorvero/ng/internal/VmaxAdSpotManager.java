/*
 * Holds the ad-spot inventory read from the SDK configuration and reports whether a tag id is
 * listed and active. One lazily created instance is shared. The inventory field stays null until
 * initialize succeeds, so before that getAdSpotStatus can only return NOT_AVAILABLE.
 */
package com.dorvero.ng.internal;

import com.google.gson.Gson;
import com.dorvero.ng.enums.AdSpotStatus;
import com.dorvero.ng.internal.sourceconfig.VmaxSourceConfiguration;
import com.dorvero.ng.internal.sourceconfig.models.AdSpot;
import com.dorvero.ng.internal.sourceconfig.models.Inventory;

import java.util.Map;

public final class VmaxAdSpotManager {

    public static final Companion Companion = new Companion();
    private Inventory inventory;

    private VmaxAdSpotManager() {
    }

    private static VmaxAdSpotManager singletonInstance = null;

    public static final class Companion {
        private Companion() {
        }

        public static void getInstance$annotations() {}

        /**
         * Creates the shared instance on first use while holding the Companion's monitor, so
         * concurrent first calls cannot build two managers.
         */
        public final VmaxAdSpotManager getInstance() {
            synchronized (this) {
                if (singletonInstance == null)
                    singletonInstance = new VmaxAdSpotManager();

                return singletonInstance;
            }
        }
    }
    public static final VmaxAdSpotManager getInstance() {
        synchronized(VmaxAdSpotManager.class) {
            return VmaxAdSpotManager.Companion.getInstance();
        }
    }
    /**
     * Returns true only when Gson yields a non-null Inventory whose adspots map has at least one
     * entry; a null result, a missing or empty map, or any parse exception gives false.
     */
    private boolean isValidJson(String serverResponse) {
        boolean flag = false;
        try {
            Gson gson = new Gson();
            Inventory inventoryObject = gson.fromJson(serverResponse,Inventory.class);
            if (inventoryObject!=null) {
                Map<String, AdSpot> adSportMap = inventoryObject.getAdspots();
                if(adSportMap!= null && !adSportMap.isEmpty()){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Example: with adspots {"a1": status 1, "b2": status 0}, "a1" gives ACTIVE, "b2" gives
     * INACTIVE and "c3" gives NOT_AVAILABLE; a key mapped to null also gives INACTIVE.
     */
    public final AdSpotStatus getAdSpotStatus(String tagId) {
        boolean isAnyAdspotIsActive;
        boolean isAnyAdspotAvailable;
        AdSpotStatus adSpotStatus;
        Map<String, AdSpot> adSportMap = null;
        if(inventory!= null)
            adSportMap = inventory.getAdspots();
        isAnyAdspotAvailable = adSportMap!= null && adSportMap.containsKey(tagId);
        if(isAnyAdspotAvailable){
            AdSpot adSpot= adSportMap.get(tagId);
            isAnyAdspotIsActive = adSpot !=null && adSpot.getStatus() ==1;
            adSpotStatus = isAnyAdspotIsActive ? AdSpotStatus.ACTIVE: AdSpotStatus.INACTIVE;
        }else{
            adSpotStatus = AdSpotStatus.NOT_AVAILABLE;
        }
        return adSpotStatus;
    }

    public final boolean initialize() {
        boolean flag = false;
        String serverResponse;
        VmaxSourceConfiguration vmaxSourceConfiguration = VmaxSourceConfiguration.Companion.getInstance();
        serverResponse= vmaxSourceConfiguration.getSdkConfig$VmaxNGCore_alneren("inventory");

       // Only a payload that passed the check replaces inventory; a failing payload leaves any
       // earlier inventory in place.
       if(isValidJson(serverResponse)){
           flag =true;
           Gson gson = new Gson();
           inventory=gson.fromJson(serverResponse,Inventory.class);
       }
        return flag;
    }
}
