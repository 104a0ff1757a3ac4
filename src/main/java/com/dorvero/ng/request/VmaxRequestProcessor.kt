/*
 * Builds the ad request body for the ad spaces and signatures assigned to a processor, and checks
 * beforehand that the required attributes are present. The application, device and user objects
 * come from the VmaxManager singleton, and each section of the body has its own private prepare
 * method. Geo-detection, user-profile, registry and utility services supply further values.
 * Callers set vmaxAdSpaceList, call checkIfSignaturesRegistered so that signatures is filled, and
 * can run validateRequestParams before getRequestBody. getRequestBody force-unwraps both fields
 * and throws if either is still null.
 */
package com.dorvero.ng.request

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxApplication
import com.dorvero.ng.core.VmaxDevice
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.core.VmaxUser
import com.dorvero.ng.enums.VmaxRemoteConfigType
import com.dorvero.ng.internal.geodetection.Geo
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService
import com.dorvero.ng.internal.userprofile.response.Data
import com.dorvero.ng.internal.userprofile.response.Segment
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestAppExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestAppMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestDeviceMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestGeoExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestSourceExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestSourceMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestUserMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestdevicemetaExt
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestdevicemetaGeo
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestextmetaModules
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestimpextmetaModules
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestimpextmetaModulesRemoteAds
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestusermetaGeo
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger

internal class VmaxRequestProcessor {

    /**
     * The three manager objects are read once, when the processor is constructed, so a processor
     * keeps the instances that existed at that moment.
     */
    private val vmaxApplication = VmaxManager.getInstance().vmaxApplication
    private val vmaxDevice = VmaxManager.getInstance().vmaxDevice
    private val vmaxUser = VmaxManager.getInstance().vmaxUser
    var vmaxAdSpaceList: List<VmaxAdSpace>? = null
    var signatures: Array<String>? = null

    private fun prepareRequestApp(): RequestAppMeta {
        // The app id and the ver attribute are both required: the !! and the non-null cast to
        // String throw if either is missing.
        return RequestAppMeta(
            VmaxManager.getInstance()?.appId!!,
            ver = vmaxApplication?.getVmaxRequestAttributeValue("ver") as String,
            pagecat = vmaxApplication?.getVmaxRequestAttributeValue("pagecat") as Array<String>?,
            sectioncat = vmaxApplication?.getVmaxRequestAttributeValue("sectioncat") as Array<String>?,
            kwarray = vmaxApplication?.getVmaxRequestAttributeValue("App_kwarray") as Array<String>?,
            ext = RequestAppExtMeta(
                orientation = when (Utility.fetchOrientation(VmaxManager.getInstance()!!.applicationContext!!)) {
                    // Utility.fetchOrientation results 0, 1 and 2 map to their own enum values,
                    // and any other result falls through to _3.
                    0 -> RequestAppExtMeta.Orientation._1
                    1 -> RequestAppExtMeta.Orientation._1_1
                    2 -> RequestAppExtMeta.Orientation._2
                    else -> RequestAppExtMeta.Orientation._3
                }.value,
                customkeys = vmaxApplication?.getVmaxRequestAttributeValue("customData") as? Map<String, String>,
            )
        )
    }

    /**
     * Every attribute is read from vmaxDevice, and the geo fields are merged from the device
     * Location and from the geo-detection service.
     */
    private fun prepareRequestDevice(): RequestDeviceMeta {
        val lmt = vmaxDevice?.getVmaxRequestAttributeValue("lmt") as String?

        var deviceGeo: RequestdevicemetaGeo? = null
        // The service geo supplies country, region, city, zip and ipservice in both location
        // branches below, and is used for coordinates only when the device has no Location.
        val geo: Geo? = VmaxGeoDetectionService.getInstance()!!.getGeo()


        // Only codes 1 to 7 are accepted. Any other code or a missing value becomes null, and the
        // devicetype!! in the return statement then throws.
        val devicetype = when (vmaxDevice?.getVmaxRequestAttributeValue("devicetype") as Int?) {
            1 -> RequestDeviceMeta.Devicetype._1
            2 -> RequestDeviceMeta.Devicetype._2
            3 -> RequestDeviceMeta.Devicetype._3
            4 -> RequestDeviceMeta.Devicetype._4
            5 -> RequestDeviceMeta.Devicetype._5
            6 -> RequestDeviceMeta.Devicetype._6
            7 -> RequestDeviceMeta.Devicetype._7
            else -> null
        }

        val make = vmaxDevice?.getVmaxRequestAttributeValue("make") as String?
        val model = vmaxDevice?.getVmaxRequestAttributeValue("model") as String?

        val platform = vmaxDevice?.getVmaxRequestAttributeValue("platform") as Int?

        val marketingName = vmaxDevice?.getVmaxRequestAttributeValue("marketingName") as String?
        val os = vmaxDevice?.getVmaxRequestAttributeValue("os") as String?
        val osv = vmaxDevice?.getVmaxRequestAttributeValue("osv") as String?
        val language = vmaxDevice?.getVmaxRequestAttributeValue("language") as String?

        val carrier = vmaxDevice?.getVmaxRequestAttributeValue("carrier") as String?
        val mccmnc = vmaxDevice?.getVmaxRequestAttributeValue("mccmnc") as String?
        val connectiontype = (vmaxDevice?.getVmaxRequestAttributeValue("connectiontype") as Int?)?.let {
            // A missing value stays null, and connectiontype!! below throws on it. A present value
            // outside 0 to 7 is sent as _2 instead of failing.
            when (it) {
                0 -> RequestDeviceMeta.Connectiontype._0
                1 -> RequestDeviceMeta.Connectiontype._1
                2 -> RequestDeviceMeta.Connectiontype._2
                3 -> RequestDeviceMeta.Connectiontype._3
                4 -> RequestDeviceMeta.Connectiontype._4
                5 -> RequestDeviceMeta.Connectiontype._5
                6 -> RequestDeviceMeta.Connectiontype._6
                7 -> RequestDeviceMeta.Connectiontype._7
                else -> RequestDeviceMeta.Connectiontype._2
            }
        }

        // Not a mandatory param
        val ifa = vmaxDevice?.getVmaxRequestAttributeValue("ifa") as String? ?: ""

        // Additional params from GeoDetectionService
        val lat: Double?
        val lon: Double?
        val utcoffset: Int?

        var type: RequestdevicemetaGeo.Type? = null
        // These stay null unless a device Location exists. The geo-detection branch has no
        // accuracy or fix age.
        var accuracy: Int? = null
        var lastfix: Int? = null
        var location_timestamp: Long? = null

        // vmaxDevice must be non-null here. After this !! the compiler treats it as non-null, so
        // the geoExt call below needs no safe call.
        when (val location = vmaxDevice!!.location) {
            null -> {

                // When the service returned a geo, its lat and lon must both be set, or the !!
                // throws. When no geo was returned, both coordinates stay null.
                lat = geo?.let { it.lat!! }
                lon = geo?.let { it.lon!! }
                utcoffset = geo?.utcoffset

                // Type _2 marks coordinates from the geo-detection service. If there is neither a
                // Location nor a geo, the type stays null.
                if (geo != null) type = RequestdevicemetaGeo.Type._2
            }
            else -> {
                // Coordinates, accuracy and fix time come from the device Location. The UTC offset
                // comes from Utility instead of the service geo.
                lat = location.latitude
                lon = location.longitude

                accuracy = location.accuracy.toInt()
                // Minutes elapsed since the location fix
                location_timestamp = location.time.also {
                    // Integer division truncates to whole minutes. A fix taken 150000 ms ago gives
                    // 150000 / 60000 = 2.
                    lastfix = ((System.currentTimeMillis() - it) / 60000).toInt()
                }

                // Type _1 marks coordinates that came from the device Location.
                type = RequestdevicemetaGeo.Type._1
                utcoffset = Utility.getUtcOffset()

                VmaxLogger.showDebugLog("Fetching details from Location object as ")
            }
        }

        // A lac set as a device attribute takes priority, and Utility.getLac() is used only when
        // that attribute is absent. timestamp is the raw Location time, or null without a
        // Location.
        val geoExt = RequestGeoExtMeta(
            lac = vmaxDevice.getVmaxRequestAttributeValue("lac") as Int? ?: Utility.getLac(),
            timestamp = location_timestamp
        )

        deviceGeo = RequestdevicemetaGeo(
            type = type?.value,
            ipservice = geo?.ipService,
            country = geo?.country,
            region = geo?.region,
            city = geo?.city,
            zip = geo?.zip,
            lat = lat,
            lon = lon,
            accuracy = accuracy,
            lastfix = lastfix,
            utcoffset = utcoffset,
            ext = geoExt
        )

        // Ext params
        val ext = RequestdevicemetaExt(
            dvpl = platform, dvmn = marketingName
        )

        // lmt is 1 only when the attribute is exactly the string "true". Any other value,
        // including null, gives 0.
        return RequestDeviceMeta(
            ua = Utility.getUserAgent(),
            lmt = when (lmt) {
                "true" -> 1
                else -> 0
            },
            devicetype = devicetype!!.value.toInt(),
            make = make,
            model = model,
            os = os,
            osv = osv,
            language = language,
            carrier = carrier,
            mccmnc = mccmnc,
            connectiontype = connectiontype!!.value.toInt(),
            ifa = ifa,
            geo = deviceGeo,
            ext = ext,
        )
    }

    private fun prepareRequestExt(): RequestExtMeta {
        // checkIfSignaturesRegistered must have filled signatures first, or the !! throws here.
        signatures!!.forEach { signature -> VmaxLogger.showDebugLog("Signature : $signature") }
        return RequestExtMeta(
            null,
            modules = RequestextmetaModules(
                null,
                adsignatures = signatures!!
            )
        )
    }

    private fun prepareRequestImp(): Array<RequestImpMeta> {
        // Builds one impression per ad space, in list order, so the index of an impression matches
        // the position of its ad space.
        return Array(vmaxAdSpaceList!!.size) { index ->
            vmaxAdSpaceList!![index].run {
                // tagid and displaymanagerver are read with non-null casts, so a missing value for
                // either throws.
                RequestImpMeta(
                    tagid = getVmaxRequestAttributeValue("tagid") as String,

                    secure = when (getVmaxRequestAttributeValue("secure") as Boolean?) {
                        // secure and instl must be set as Booleans. A null result reaches the !!
                        // and throws.
                        true -> RequestImpMeta.Secure._1
                        false -> RequestImpMeta.Secure._0
                        else -> null
                    }!!.value,
                    clickbrowser = when (getVmaxRequestAttributeValue("clickbrowser") as Int?) {
                        // A missing clickbrowser throws at the !!. The value 1 maps to _1, and any
                        // other value maps to _0.
                        null -> null
                        1 -> RequestImpMeta.Clickbrowser._1
                        else -> RequestImpMeta.Clickbrowser._0
                    }!!.value,
                    displaymanager = RequestImpMeta.Displaymanager.VMAX,
                    displaymanagerver = getVmaxRequestAttributeValue("displaymanagerver") as String,
                    instl = when (getVmaxRequestAttributeValue("instl") as Boolean?) {
                        true -> RequestImpMeta.Instl._1
                        false -> RequestImpMeta.Instl._0
                        else -> null
                    }!!.value,
                    ext = RequestImpExtMeta(
                        modules = when (val remoteAdsConfig = VmaxManager.getInstance()!!.getRemoteAdsConfig()) {
                            null -> null
                            else -> when (remoteAdsConfig.type) {
                                // MAX mode always sends max_options 0, while COUNT mode sends the
                                // option count from the config. No config, or any other type,
                                // leaves modules null.
                                VmaxRemoteConfigType.MAX -> RequestimpextmetaModules(
                                    remote_ads = RequestimpextmetaModulesRemoteAds(
                                        mode = RequestimpextmetaModulesRemoteAds.Mode.MAX.value,
                                        max_options = 0
                                    )
                                )
                                VmaxRemoteConfigType.COUNT -> RequestimpextmetaModules(
                                    remote_ads = RequestimpextmetaModulesRemoteAds(
                                        mode = RequestimpextmetaModulesRemoteAds.Mode.COUNT.value,
                                        max_options = remoteAdsConfig.options
                                    )
                                )
                                else -> null
                            }
                        },
                        orientation = when (getVmaxRequestAttributeValue("orientation") as Int?) {
                            -1 -> RequestImpExtMeta.Orientation._1
                            // Only -1, 1, 2 and 3 are mapped. Any other value, including 0 or a
                            // missing value, becomes null and throws at the !!.
                            1 -> RequestImpExtMeta.Orientation._1_1
                            2 -> RequestImpExtMeta.Orientation._2
                            3 -> RequestImpExtMeta.Orientation._3
                            else -> null
                        }!!.value,
                        null
                    )
                )
            }
        }
    }

    private fun prepareRequestSource(): RequestSourceMeta {
        // The OMID version is logged before it is placed into the source ext.
        val omidAvailable = Utility.getOmidVersionIfPresent()
        VmaxLogger.showDebugLog("OMID Version : $omidAvailable")
        return RequestSourceMeta(
            ext = RequestSourceExtMeta(
                omidpv = omidAvailable
            )
        )
    }

    /**
     * User data comes from exactly one source. A profile from VmaxUserProfileService takes
     * priority, and only without one are the publisher's user attributes read.
     */
    private fun prepareRequestUser(): RequestUserMeta {

        val userProfileData = VmaxUserProfileService.getInstance()!!.getUser()

        VmaxLogger.showDebugLog("userProfileData ${userProfileData}")

        val id: String?
        val kwarray: Array<String>?
        val geo: RequestusermetaGeo?
        val data: Array<Data>?

        if (userProfileData == null) {
            // Get DP data from publisher
            id = vmaxUser?.getVmaxRequestAttributeValue("id") as String?
            kwarray = vmaxUser?.getVmaxRequestAttributeValue("User_kwarray") as Array<String>?
            geo = null

            // Gender and age become segments only when they are set. The order is gender first,
            // then age.
            val gender = vmaxUser?.getVmaxRequestAttributeValue("gender") as String?
            val age = vmaxUser?.getVmaxRequestAttributeValue("age") as String?
            var segments = ArrayList<Segment>()

            if (gender != null) {
                Segment(name = "gender", value = gender).apply { segments.add(this) }
            }

            if (age != null) {
                Segment(name = "age", value = age).apply { segments.add(this) }
            }

            // Both present give a single Data with two segments, and only age gives a single Data
            // with one age segment. Neither gives null instead of an empty array.
            data = if (segments.isNotEmpty()) arrayOf(Data(segment = segments)) else null

        } else {
            // Don't get DP data from publisher
            id = userProfileData.id
            kwarray = userProfileData.kwarray
            // In this branch a geo object is always created, even when the profile has no geo and
            // every field inside it is null.
            geo = RequestusermetaGeo(
                type = userProfileData?.geo?.type,
                country = userProfileData?.geo?.country,
                region = userProfileData?.geo?.region,
                city = userProfileData?.geo?.city,
                zip = userProfileData?.geo?.zip
            )

            data = userProfileData.data
        }

        return RequestUserMeta(
            id = id, kwarray = kwarray, geo = geo, data = data
        )
    }

    fun checkIfSignaturesRegistered(): Boolean {
        // Stores the registry's signatures on the processor so that prepareRequestExt can read
        // them later.
        signatures = VmaxRegistry.getInstance()!!.getAllSignatures()!!
        // Returns true only when at least one signature is registered.
        return signatures != null && signatures!!.isNotEmpty()
    }

    /**
     * Combines the attributes in a fixed order: application, then user, then device. All three
     * manager objects must be non-null.
     */
    fun getCommonRequestAttributes(): List<VmaxRequestAttribute> {
        val commonRequestAttributes = ArrayList<VmaxRequestAttribute>()
        commonRequestAttributes.addAll(vmaxApplication!!.getVmaxRequestAttributes())
        commonRequestAttributes.addAll(vmaxUser!!.getVmaxRequestAttributes())
        commonRequestAttributes.addAll(vmaxDevice!!.getVmaxRequestAttributes())
        return commonRequestAttributes
    }

    fun getRequestBody(): RequestBody {
        // The arguments are evaluated in the order written. If imp throws, the app, device, user,
        // source and ext sections are never built.
        return RequestBody(
            imp = prepareRequestImp(),
            app = prepareRequestApp(),
            site = null,
            device = prepareRequestDevice(),
            user = prepareRequestUser(),
            source = prepareRequestSource(),
            ext = prepareRequestExt()
        )
    }

    /**
     * Returns (false, reason) for the first failed check and (true, "") when all checks pass. Ad
     * spaces are checked first, then the user, application and device.
     */
    fun validateRequestParams(): Pair<Boolean, String> {

        // Checks every ad space in list order and stops at the first one with a missing mandatory
        // attribute. Unlike the later checks, this failure is not logged.
        vmaxAdSpaceList!!.forEach {
            if (!it.areMandatoryVmaxRequestAttributesValuesSet()) return Pair(
                false, "Mandatory params for VmaxAdSpace is not set"
            )
        }

        // Comparing with false lets a null manager object pass. Only an object that exists and
        // reports missing values fails the check.
        if (vmaxUser?.areMandatoryVmaxRequestAttributesValuesSet() == false) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxUser is not set")
            return Pair(false, "Mandatory params for VmaxUser is not set")
        }

        if (vmaxApplication?.areMandatoryVmaxRequestAttributesValuesSet() == false) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxApplication is not set")
            return Pair(false, "Mandatory params for VmaxApplication is not set")
        }

        if (vmaxDevice?.areMandatoryVmaxRequestAttributesValuesSet() == false) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxDevice is not set")
            return Pair(false, "Mandatory params for VmaxDevice is not set")
        }

        return Pair(true, "")
    }
}
