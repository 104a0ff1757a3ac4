/*
 * Gathers device and network facts (user agent, ad tracking, device type, make, model, OS,
 * language, carrier, MCC/MNC, connection type, LAC, advertising id) into one lazily created,
 * process-wide instance. The constructor registers fifteen attribute objects in the list inherited
 * from VmaxRequestAttributeBuilder and then fills most of them once from VmaxManager, Utility and
 * android.os.Build. Public setters overwrite the detected values later, and platform and marketing
 * name get a value only through their setters. Location is held in a plain field that is never
 * added to the attribute list, and the manager must exist before first use.
 */
package com.dorvero.ng.core;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.dorvero.ng.enums.ConnectionType;
import com.dorvero.ng.enums.DeviceType;
import com.dorvero.ng.request.vmaxRequestAttributes.AdvertisingIdRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CarrierRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.ConnectionTypeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMakeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMarketingNameRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceMccMncRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceModelRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceOSRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceOSVRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DevicePlatformRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.DeviceTypeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LacRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LanguageRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.LimitAdTrackingRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserAgentRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;
import com.dorvero.ng.utilities.Utility;

import java.util.Objects;

public final class VmaxDevice extends VmaxRequestAttributeBuilder {
    public static final Companion Companion = new Companion();

    public static VmaxDevice getInstance$VmaxNGCore_alneren() {
        synchronized (VmaxDevice.class) {
            return Companion.getInstance$VmaxNGCore_alneren();
        }
    }

    /**
     * Set only by the companion under its lock and never reset, so the detected values persist for
     * the process.
     */
    private static VmaxDevice singletonInstance;

    /**
     * Kept outside the attribute list, so it reaches callers only through getLocation.
     */
    private Location location;
    private final UserAgentRequestAttribute userAgentRequestAttribute = new UserAgentRequestAttribute();
    private final LimitAdTrackingRequestAttribute limitAdTrackingRequestAttribute = new LimitAdTrackingRequestAttribute();
    private final DeviceTypeRequestAttribute deviceTypeRequestAttribute = new DeviceTypeRequestAttribute();
    private final DeviceMakeRequestAttribute deviceMakeRequestAttribute = new DeviceMakeRequestAttribute();
    private final DeviceModelRequestAttribute deviceModelRequestAttribute = new DeviceModelRequestAttribute();
    private final DevicePlatformRequestAttribute devicePlatformRequestAttribute = new DevicePlatformRequestAttribute();
    private final DeviceMarketingNameRequestAttribute deviceMarketingNameRequestAttribute = new DeviceMarketingNameRequestAttribute();
    private final DeviceOSRequestAttribute deviceOSRequestAttribute = new DeviceOSRequestAttribute();
    private final DeviceOSVRequestAttribute deviceOSVRequestAttribute = new DeviceOSVRequestAttribute();
    private final LanguageRequestAttribute languageRequestAttribute = new LanguageRequestAttribute();
    private final CarrierRequestAttribute carrierRequestAttribute = new CarrierRequestAttribute();
    private final DeviceMccMncRequestAttribute deviceMccMncRequestAttribute = new DeviceMccMncRequestAttribute();
    private final ConnectionTypeRequestAttribute connectionTypeRequestAttribute = new ConnectionTypeRequestAttribute();
    private final LacRequestAttribute lacRequestAttribute = new LacRequestAttribute();
    private final AdvertisingIdRequestAttribute advertisingIdRequestAttribute = new AdvertisingIdRequestAttribute();

    /**
     * The list order comes from these add calls, not from the field order: advertising id is added
     * before MCC/MNC and LAC.
     */
    private VmaxDevice() {
        getAllRequestAttributes().add(userAgentRequestAttribute);
        getAllRequestAttributes().add(limitAdTrackingRequestAttribute);
        getAllRequestAttributes().add(deviceTypeRequestAttribute);
        getAllRequestAttributes().add(deviceMakeRequestAttribute);
        getAllRequestAttributes().add(deviceModelRequestAttribute);
        getAllRequestAttributes().add(devicePlatformRequestAttribute);
        getAllRequestAttributes().add(deviceMarketingNameRequestAttribute);
        getAllRequestAttributes().add(deviceOSRequestAttribute);
        getAllRequestAttributes().add(deviceOSVRequestAttribute);
        getAllRequestAttributes().add(languageRequestAttribute);
        getAllRequestAttributes().add(carrierRequestAttribute);
        getAllRequestAttributes().add(connectionTypeRequestAttribute);
        getAllRequestAttributes().add(advertisingIdRequestAttribute);
        getAllRequestAttributes().add(deviceMccMncRequestAttribute);
        getAllRequestAttributes().add(lacRequestAttribute);

        // Advertising id and limit-ad-tracking are copied once from the manager; a null manager
        // throws here before any update method runs.
        advertisingIdRequestAttribute.value = VmaxManager.Companion.getInstance().getAdvertisingId();
        limitAdTrackingRequestAttribute.value = VmaxManager.Companion.getInstance().getLimitAdTracking();
        // Each update method writes straight into its attribute, so a failure in one (for example
        // a null context in updateCarrierName) aborts construction before the Build-based values
        // below are set.
        updateUserAgent();
        updateDeviceType();
        updateConnectionType();
        updateDeviceLanguage();
        updateDeviceMccMnc();
        updateCarrierName();
        updateDeviceLac();
        deviceMakeRequestAttribute.value = Build.BRAND;
        deviceModelRequestAttribute.value = Build.MODEL;
        // The OS value is the fixed string "AN" rather than anything read from the device.
        deviceOSRequestAttribute.value = "AN";
        deviceOSVRequestAttribute.value = Build.VERSION.RELEASE;
    }

    /**
     * The null guard only avoids dereferencing a missing manager; a null context then reaches
     * Objects.requireNonNull, which throws NullPointerException instead of passing null to
     * Utility.
     */
    private void updateCarrierName() {
        VmaxManager instance = VmaxManager.Companion.getInstance();
        Context applicationContext = instance != null ? instance.getApplicationContext() : null;
        carrierRequestAttribute.value = Utility.getCarrierName(Objects.requireNonNull(applicationContext));
    }

    public AdvertisingIdRequestAttribute getAdvertisingIdRequestAttribute() {
        return advertisingIdRequestAttribute;
    }

    public LimitAdTrackingRequestAttribute getLimitAdTrackingRequestAttribute() {
        return limitAdTrackingRequestAttribute;
    }

    /**
     * Unlike the carrier lookup, a null context is passed to Utility.getNetworkClass as is, and a
     * null or empty result leaves the attribute unchanged.
     */
    private void updateConnectionType() {
        VmaxManager instance = VmaxManager.Companion.getInstance();
        String connectionType = Utility.getNetworkClass(instance != null ? instance.getApplicationContext() : null);
        if (!TextUtils.isEmpty(connectionType)) {
            // Utility.getNetworkClass reports the network as a numeric code
            switch (connectionType) {
                case "3":
                    connectionTypeRequestAttribute.value = ConnectionType.NETWORK_2G.getValue();
                    break;
                case "4":
                    connectionTypeRequestAttribute.value = ConnectionType.NETWORK_3G.getValue();
                    break;
                case "5":
                    connectionTypeRequestAttribute.value = ConnectionType.NETWORK_4G.getValue();
                    break;
                case "7":
                    connectionTypeRequestAttribute.value = ConnectionType.NETWORK_5G.getValue();
                    break;
                case "6":
                    connectionTypeRequestAttribute.value = ConnectionType.ETHERNET.getValue();
                    break;
                case "1":
                    connectionTypeRequestAttribute.value = ConnectionType.WIFI.getValue();
                    break;
                // Any other non-empty code, such as "2" or "0", is reported as 3G, the same as
                // code "4".
                default:
                    connectionTypeRequestAttribute.value = ConnectionType.NETWORK_3G.getValue();
            }
        }
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Overrides the value detected in the constructor; a null argument throws NullPointerException
     * at getValue.
     */
    public void setConnectionType(ConnectionType connectionType) {
        connectionTypeRequestAttribute.value = connectionType.getValue();
    }

    /**
     * Needs no context, unlike the other lookups.
     */
    private void updateDeviceLac() {
        lacRequestAttribute.value = Utility.getLac();
    }

    /**
     * Same null handling as updateCarrierName: a missing manager or context ends in
     * NullPointerException from requireNonNull.
     */
    private void updateDeviceMccMnc() {
        VmaxManager instance = VmaxManager.Companion.getInstance();
        Context applicationContext = instance != null ? instance.getApplicationContext() : null;
        deviceMccMncRequestAttribute.value = Utility.getSimOperatorOrMccMnc(Objects.requireNonNull(applicationContext));
    }

    public void setDeviceType(DeviceType deviceType) {
        deviceTypeRequestAttribute.value = deviceType.getValue();
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMake(String make) {
        deviceMakeRequestAttribute.value = make;
    }

    public void setMarketingName(String marketingNamevalue) {
        deviceMarketingNameRequestAttribute.value = marketingNamevalue;
    }

    /**
     * Any exception, including the requireNonNull failure, is swallowed, so the language attribute
     * keeps its previous value; a null locale is stored as the empty string.
     */
    private void updateDeviceLanguage() {
        try {
            VmaxManager instance = VmaxManager.Companion.getInstance();
            Context applicationContext = instance != null ? instance.getApplicationContext() : null;
            String currentLocale = Utility.getCurrentLocale(Objects.requireNonNull(applicationContext));
            languageRequestAttribute.value = currentLocale == null ? "" : currentLocale;
        } catch (Exception ignored) {
        }
    }

    public void setModel(String model) {
        deviceModelRequestAttribute.value = model;
    }

    /**
     * The constructor never sets platform, so this setter is its only source of a value.
     */
    public void setPlatform(int platform) {
        devicePlatformRequestAttribute.value = platform;
    }

    /**
     * Code 1 is split further by Utility.isTablet into TABLET or PHONE, code 4 becomes
     * SET_TOP_BOX, and every other code, e.g. 2, falls back to PHONE.
     */
    private void updateDeviceType() {
        VmaxManager instance = VmaxManager.Companion.getInstance();
        int type = Utility.getDeviceType(instance != null ? instance.getApplicationContext() : null);
        if (type == 1) {
            // Looks up the manager a second time rather than reusing instance; a null manager
            // sends a null context to isTablet.
            VmaxManager manager = VmaxManager.Companion.getInstance();
            if (Utility.isTablet(manager != null ? manager.getApplicationContext() : null))
                deviceTypeRequestAttribute.value = DeviceType.TABLET.getValue();
            else
                deviceTypeRequestAttribute.value = DeviceType.PHONE.getValue();
        } else if (type == 4) {
            deviceTypeRequestAttribute.value = DeviceType.SET_TOP_BOX.getValue();
        } else {
            deviceTypeRequestAttribute.value = DeviceType.PHONE.getValue();
        }
    }

    private void updateUserAgent() {
        userAgentRequestAttribute.value = Utility.getUserAgent();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The null check and construction share one lock, so concurrent first callers get the same
         * instance and the constructor runs once.
         */
        public VmaxDevice getInstance$VmaxNGCore_alneren() {
            synchronized (this) {
                if (singletonInstance == null) {
                    singletonInstance = new VmaxDevice();
                }
                return singletonInstance;
            }
        }
    }
}
