/*
 * Connects a web view's JavaScript to a CLServices instance and returns each result as a
 * `window.callUICallback(...)` script injected through bridgeComponents.jsCallback. Every public
 * call wraps its work in a CLTask and hands it to handleInit, which binds the service or, if
 * binding was already started, runs the task at once or queues it. The companion object holds
 * state that all instances share: the service instance, a connection flag and the queue of waiting
 * tasks, with IO_LOCK ordering the first run after connection against the ten-second timeout.
 * While tasks run, the "SC" security provider is removed from the provider list and inserted back
 * after each task. The hashing helpers read the value set by generateRandom, so that method must
 * run first.
 */
package `in`.dortarix.hyperupi

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Base64
import android.util.Log
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.ExecutorManager
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import org.npci.upi.security.services.ServiceConnectionStatusNotifier

class CLUtils(private val bridgeComponents: BridgeComponents) {
    private val context: Context = bridgeComponents.context
    /**
     * Base64 text of the last 16 random bytes from generateRandom; it is null until that method
     * runs. It is used both as the digest salt and as the GCM IV in populateHMAC and
     * generateTrustCred, and it is passed to registerApp.
     */
    private var random: String? = null
    /**
     * Holds the "SC" provider taken out by findAndRemoveProvider so that addProviderBack can put
     * the same object back.
     */
    private var provider: Provider? = null
    /**
     * Zero-based index at which "SC" was found in the provider list, or -1 if it was not found;
     * while it is -1, both removal and reinsertion do nothing.
     */
    var position: Int = -1
    /**
     * Last non-null instance recorded by validateIfCLInstanceIsNull; getCLInstance and
     * setCLInstance fall back to it when npciClServices is null.
     */
    private var orgNpciCLService: CLServices? = null

    companion object {
        private var npciClServices: CLServices? = null
        const val LOG_TAG = "CLUtils"
        /**
         * Set true the first time serviceConnected fires; handleInit reads it to decide whether a
         * repeated init can run its task at once.
         */
        private var isServiceConnected: Boolean = false
        /**
         * Tasks that arrive after initService has been called but before the connection callback
         * fires; the connection handler drains it, or the timeout clears it.
         */
        private val clTaskQueue: Queue<CLTask> = ConcurrentLinkedQueue()

        /**
         * Makes the first task's run at connection time and the timeout check exclusive, so the
         * same task is not reported as both succeeded and failed at once.
         */
        private val IO_LOCK = Object()
        private const val CL_UTILS = "cl_utils"
        private const val API_CALL = "api_call"
        private const val EXTERNAL_SDK = "external_sdk"
        private const val SYSTEM = "system"
        private const val DEBUG = "debug"
        private const val UTIL = "util"
        private const val NPCI_CL = "NPCI_CL"

        /**
         * Encrypts with AES in GCM mode using derivedKey as the raw key, which must be 16, 24 or
         * 32 bytes or init throws, and the Base64-decoded iv. The output is the ciphertext
         * followed by the GCM authentication tag, and every failure propagates to the caller.
         */
        @Throws(Exception::class)
        fun aesEncrypt(array: ByteArray, derivedKey: ByteArray, iv: String?): ByteArray {
            val keySpec = SecretKeySpec(derivedKey, "AES")
            val parameterSpecs = IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP))
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            instance.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpecs)
            return instance.doFinal(array)
        }
    }

    /**
     * Starts true and becomes false once validateIfCLInstanceIsNull records a non-null instance;
     * the timeout in handleInit only fails tasks while it is still true.
     */
    private var lock = true

    /**
     * Overwrites random on each call, so later hashes use the newest value; 16 bytes give 24
     * Base64 characters with no padding newline.
     */
    fun generateRandom() : String {
        val sr = SecureRandom()
        val randomBytes = ByteArray(16) // 16 bytes = 128 bits
        sr.nextBytes(randomBytes)
        random = Base64.encodeToString(randomBytes, Base64.NO_WRAP)
        return random as String
    }

    /**
     * Builds "salt|act|activeDevId", so salt "s", act "a" and device "d" give "s|a|d", and a null
     * part becomes the text "null". The string is hashed with random as salt and then AES-GCM
     * encrypted with the decoded derivedKey, using random as IV. Any exception, including a bad
     * key length, is logged and returns null.
     */
    fun populateHMAC(salt: String?, act: String?, derivedKey: String?, activeDevId: String?): String? {
        val input: String
        return try {
            input = "$salt|$act|$activeDevId"
            val derivedKeyBytes = Base64.decode(derivedKey, Base64.NO_WRAP)
            Base64.encodeToString(aesEncrypt(sha256(input, random), derivedKeyBytes, random), Base64.NO_WRAP)
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in populateHMAC", e)
            null
        }
    }

    /**
     * Returns a fixed version string; nothing is queried.
     */
    fun getClVersion(): String {
        return "1.8"
    }

    /**
     * Follows the pattern the other bridge calls use: on a background thread, handleInit waits for
     * the service, then performAction runs the call and turns the returned string into a callback
     * script carrying it Base64-encoded.
     */
    fun isUpiLiteBound(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, value1 = {
                        val upiLiteBound = it.isUpiLiteBound(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "UPI_BOUND", upiLiteBound)
                        return@performAction upiLiteBound
                    })
                }

            })
        })
    }

    /**
     * The service result is turned into text with toString before it is sent back to the callback.
     */
    fun unBindDevice(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, value1 = {
                        val unBindResult = it.unBindDevice(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "UPI_LITE_BOUND", unBindResult)
                        return@performAction unBindResult.toString()
                    })
                }

            })
        })
    }

    /**
     * Has three outcomes. On a fresh bind the task runs once the service connects. If initService
     * throws "Service already initiated", the task runs at once when already connected, or else
     * waits in the queue with a ten-second timeout. Any other exception runs the task flagged as
     * failed. triggerCallback false suppresses injecting a successful result.
     */
    private fun handleInit(triggerCallback: Boolean = true, clTask: CLTask) {
        try {
            // Binding is asynchronous; the notifier reports the outcome later on a thread chosen
            // by the library.
            CLServices.initService(context, object : ServiceConnectionStatusNotifier {
                override fun serviceConnected(servicesCL: CLServices) {
                    bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "SERVICE_CONNECTED", "true")
                    isServiceConnected = true
                    // The work moves to a background thread so the notifier callback returns
                    // quickly.
                    ExecutorManager.runOnBackgroundThread {
                        // Removes "SC" before any task runs; sendCLCallback puts it back after
                        // each task finishes.
                        findAndRemoveProvider()
                        synchronized(IO_LOCK) {
                            // A false result means no instance could be found; the task still
                            // runs, but it is flagged as failed, which forces its script out even
                            // when triggerCallback is false.
                            if (setCLInstance(servicesCL))
                                executeAndSendCLCallback(clTask, triggerCallback, true)
                            else
                                executeAndSendCLCallback(clTask, triggerCallback, false)
                        }
                        // Each queued task is reported as a success. The null check after poll
                        // covers another thread emptying the queue between peek and poll.
                        while (clTaskQueue.peek() != null) {
                            val task = clTaskQueue.poll()
                            if (task != null) executeAndSendCLCallback(task, triggerCallback, true)
                        }
                    }
                }

                // Restores the provider list when the binding drops.
                override fun serviceDisconnected() {
                    addProviderBack()
                    bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "SERVICE_CONNECTED", "false")
                    Log.e("Error Code : 843", "Description : NPCI Service Disconnected")
                }
            })
        } catch (e: Exception) {
            // Reaching this branch means initService threw, usually because an earlier call
            // already started the binding.
            bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "SERVICE_INITIATED", "true")
            Log.e("NPCICL", "handleInit Exception", e)
            // Only this exact exception message is treated as a repeated init; every other message
            // falls through to the failure path.
            if ("Service already initiated" == e.message) {
                if (isServiceConnected && getCLInstance() != null) executeAndSendCLCallback(
                    clTask,
                    triggerCallback,
                    true
                ) else {
                    // The task is queued first, so the connection handler can pick it up if it
                    // fires before the timer.
                    clTaskQueue.add(clTask)
                    // Give up on the queued tasks if the service has not connected within 10 seconds
                    val timer = Timer()
                    // After 10000 ms, if no instance has been recorded (lock is still true), the
                    // whole queue is cleared and only this task runs, flagged as failed; other
                    // queued tasks are dropped without running.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            synchronized(IO_LOCK) {
                                if (lock) {
                                    clTaskQueue.clear()
                                    executeAndSendCLCallback(clTask, triggerCallback, false)
                                }
                            }
                            // Stops the timer's thread after its single run.
                            timer.cancel()
                        }
                    }, 10000L)
                }
            } else {
                // For any other init exception, the task runs flagged as failed, so its script is
                // always injected.
                Log.e("NPCICL", "intialiseNPCICL", e)
                executeAndSendCLCallback(clTask, triggerCallback, false)
            }
        }
    }

    /**
     * Chooses the thread for the task from CLTask.runOnMainThread; only getCredentials overrides
     * it to true.
     */
    private fun executeAndSendCLCallback(clTask: CLTask, triggerCallback: Boolean, value: Boolean) {
        if (clTask.runOnMainThread) {
            ExecutorManager.runOnMainThread {
                sendCLCallback(clTask, triggerCallback, value)
            }
        } else {
            ExecutorManager.runOnBackgroundThread {
                sendCLCallback(clTask, triggerCallback, value)
            }
        }
    }

    /**
     * Runs the task even when value is false, then restores the provider before touching the web
     * view. Example: getCredentials passes triggerCallback false, so on success its returned "" is
     * dropped and the ResultReceiver delivers the answer instead; on failure any returned script
     * is injected.
     */
    private fun sendCLCallback(clTask: CLTask, triggerCallback: Boolean, value: Boolean) {
        val onInitJsString = clTask.runOnInit()
        addProviderBack()
        if (triggerCallback || !value) {
            if (onInitJsString != null) {
                val js: String? = onInitJsString
                val jsCallback = bridgeComponents.jsCallback
                jsCallback?.addJsToWebView(js)
            }
        }
    }

    /**
     * Returns false only when the instance passed in, the library's static instance and
     * orgNpciCLService are all null. If the passed instance is non-null, it is recorded and true
     * is returned at once. An exception from getClServicesInstance is logged and still yields
     * true.
     */
    private fun setCLInstance(servicesCL: CLServices?): Boolean {
        if (validateIfCLInstanceIsNull(servicesCL)) {
            try {
                if (validateIfCLInstanceIsNull(CLServices.getClServicesInstance())) {
                    if (orgNpciCLService != null) npciClServices = orgNpciCLService as CLServices
                    else return false
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in setCLInstance : getClServicesInstance function not found", e)
            }
        }
        return true
    }

    /**
     * Returns true when the instance is null. For a non-null instance it stores it in both fields,
     * clears lock and returns false, so callers read the result as "is null".
     */
    private fun validateIfCLInstanceIsNull(servicesCL: CLServices?): Boolean {
        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "Set CL Service Instance", "true")
        if (servicesCL == null) bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "Set CL Service Instance", "null")
        else {
            orgNpciCLService = servicesCL
            npciClServices = servicesCL
            lock = false
            return false
        }
        return true
    }

    /**
     * The callback receives only the challenge string; the JSON object is built for the tracking
     * event.
     */
    fun getChallenge(
        type: String?,
        deviceId: String?,
        callback: String?
    ) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(
                        getCLInstance(), callback, value1 = {
                            val challenge = it.getChallenge(type, deviceId)
                            val jsonObject = JSONObject()
                            try {
                                val typeKey = "type"
                                jsonObject.put(typeKey, type)
                                val deviceIdKey = "deviceId"
                                jsonObject.put(deviceIdKey, deviceId)
                                val challengeKey = "challenge"
                                jsonObject.put(challengeKey, challenge)
                            } catch (e: JSONException) {
                                bridgeComponents.trackerInterface.trackAndLogException(
                                    LOG_TAG,
                                    API_CALL,
                                    EXTERNAL_SDK,
                                    CL_UTILS,
                                    "Exception in getChallenge",
                                    e
                                )
                            }
                            bridgeComponents.trackerInterface.trackAction(
                                SYSTEM,
                                DEBUG,
                                UTIL,
                                "CHALLENGE",
                                jsonObject
                            )
                            return@performAction challenge
                        }
                    )
                }
            })
        })
    }

    /**
     * Scans the provider list only while no provider is held; later calls reuse the stored
     * position. getProvider returns null if "SC" was already removed, and removeProvider then does
     * nothing.
     */
    private fun findAndRemoveProvider() {
        if (provider == null) {
            val providers = Security.getProviders()
            val n = providers.size
            for (i in 0 until n) {
                val provider = providers[i]
                if (provider.name == "SC") {
                    position = i
                    break
                }
            }
        }

        if (position != -1) {
            provider = Security.getProvider("SC")
            Security.removeProvider("SC")
        }
    }

    /**
     * insertProviderAt counts from 1, so position + 1 restores the original slot; for example,
     * index 2 goes back in at position 3. If the provider is already in the list, the call leaves
     * it unchanged, so the repeated calls after each task do no harm.
     */
    private fun addProviderBack() {
        if (position != -1) Security.insertProviderAt(provider, position + 1)
    }

    /**
     * Overrides performAction's formatter, so the "" result is discarded and the callback is
     * invoked with no argument.
     */
    fun unbindNPCICL(callback: String) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(
                        getCLInstance(), callback, value1 = {
                            it.unbindService()
                            return@performAction ""
                        },
                        value = {
                            return@performAction getCallbackString(callback)
                        }
                    )
                }
            })
        })
    }

    /**
     * The ResultReceiver is built with Handler() on the calling thread, which therefore needs a
     * Looper. The credential result arrives later in onReceiveResult, not as the task's return
     * value.
     */
    fun getCredentials(
        keyCode: String?,
        listKeyPayload: String?,
        credAllowed: String?,
        configuration: String?,
        salt: String?,
        payInfo: String?,
        trust: String?,
        languagePref: String?,
        callback: String?
    ) {
        val remoteResultReceiver = CLRemoteResultReceiver(object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "GET_CREDENTIALS_RESP", "$resultCode $resultData}")
                // A null bundle ends the call without any callback.
                resultData ?: return
                val jsonObject = JSONObject()
                // Each bundle value is converted by wrap; a value that wrap turns into null is
                // left out, because putting null removes the key.
                for (key in resultData.keySet()) {
                    try {
                       jsonObject.put(key, wrap(resultData[key]))
                    } catch (e: JSONException) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in getCredentials", e)
                    }
                }
                try {
                    // Added after the bundle entries, so it replaces any bundle key that is also
                    // named "resultCode".
                    jsonObject.put("resultCode", resultCode)
                } catch (e: Exception) {
                    bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in getCredentials", e)
                }
                val js = getCallbackStringWithResult(callback, jsonObject.toString())
                if (js != null) bridgeComponents.jsCallback?.addJsToWebView(js)
            }
        })
        // handleInit is started from the main thread, and triggerCallback false keeps the task's
        // "" result from reaching the web view.
        ExecutorManager.runOnMainThread {
            handleInit(false, object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(
                        getCLInstance(), callback, value1 = {
                            bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, NPCI_CL, "OPENED")
                            try {
                                it.getCredential(
                                    keyCode,
                                    listKeyPayload,
                                    credAllowed,
                                    configuration,
                                    salt,
                                    payInfo,
                                    trust,
                                    languagePref, remoteResultReceiver
                                )
                            } catch (e: Exception) {
                                // Because a successful task's script is suppressed, the bare
                                // callback is injected here directly so the page still hears about
                                // the failure.
                                bridgeComponents.trackerInterface.trackAndLogException(
                                    LOG_TAG,
                                    API_CALL,
                                    EXTERNAL_SDK,
                                    CL_UTILS,
                                    "Exception in getCredentials",
                                    e
                                )
                                getCallbackString(callback)?.let {
                                    bridgeComponents.jsCallback?.addJsToWebView(
                                        it
                                    )
                                }
                            }
                            return@performAction ""
                        }
                    )
                }

                // Makes executeAndSendCLCallback run this task on the main thread.
                override val runOnMainThread: Boolean
                    get() = true
            })
        }
    }

    /**
     * Looks in order at the shared npciClServices, then orgNpciCLService, then the library's
     * static instance; the static instance is returned without being stored. It returns null only
     * when all three are missing or the static lookup throws.
     */
    fun getCLInstance() : CLServices? {
        var servicesCL: CLServices? = npciClServices
        if (servicesCL == null) {
            if (orgNpciCLService == null) {
                try {
                    val servicesCL = CLServices.getClServicesInstance()
                    if (servicesCL == null) bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "Get CL Service Instance", "null")
                    else return servicesCL
                } catch (e: Exception) {
                    bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in getCLInstance : getClServicesInstance function not found", e)
                }
            } else {
                bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "Get CL Service Instance From Member", "null")
                return orgNpciCLService as CLServices
            }
        } else return servicesCL
        return null
    }

    /**
     * Passes the current random as the last argument, so generateRandom should have run before
     * this call.
     */
    fun registerApp(appName: String?, mobileNumber: String?, deviceId: String?, hmac: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(
                        getCLInstance(), callback, value1 = {
                            val register = it.registerApp(appName, mobileNumber, deviceId, hmac, random)
                            val jsonObject = JSONObject()
                            try {
                                val appNameKey = "appName"
                                jsonObject.put(appNameKey, appName)
                                val mobileNumberKey = "mobileNumber"
                                jsonObject.put(mobileNumberKey, mobileNumber)
                                jsonObject.put("deviceId", deviceId)
                                jsonObject.put("hmac", hmac)
                                val registerKey = "register"
                                jsonObject.put(registerKey, register)
                            } catch (e: JSONException) {
                                bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in registerApp", e)
                            }
                            bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "REGISTER_APP", jsonObject)
                            return@performAction register.toString()
                        })
                }
            })
        }
    }

    /**
     * Decodes Base64 without line wrapping and reads the bytes as UTF-8 text.
     */
    fun decodeNPCIXmlKeys(nPCIXmlKeys: String?): String {
        val xmlKeyBytes = Base64.decode(nPCIXmlKeys, Base64.NO_WRAP)
        return String(xmlKeyBytes, Charsets.UTF_8)
    }

    fun registerUPILiteOnboarding(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, xmlPayload: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, value1 = {
                        val result = it.registerUPILiteOnboarding(mobileNumber, deviceId, accountReferenceId, xmlPayload)
                        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "LITE_ONBOARDING", result)
                        return@performAction result.toString()
                    })
                }
            })
        }
    }


    /**
     * Uses the same digest-then-encrypt scheme as populateHMAC, applied to the transaction id
     * alone; a null id is hashed as the text "null". Any failure is logged and returns null.
     */
    fun generateTrustCred(txnId: String?, derivedKey: String?) : String? {
        val input = txnId ?: "null"
        var trustCredMain: String? = null
        return try {
            val derivedKeyBytes = Base64.decode(derivedKey, Base64.NO_WRAP)
            trustCredMain = Base64.encodeToString(aesEncrypt(sha256(input, random), derivedKeyBytes, random), Base64.NO_WRAP)
            trustCredMain
        } catch (e : Exception){
            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in generateTrustCred", e)
            null
        }
    }

    /**
     * Unlike its sibling calls, this one catches exceptions from the service and answers the
     * callback with "false", which is sent Base64-encoded as "ZmFsc2U=".
     */
    fun isUpiLiteSupported(callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return try {
                        performAction(getCLInstance(), callback, value1 = {
                            val upiLiteSupported = it.isUpiLiteSupported
                            bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "UPI_SUPPORTED", upiLiteSupported)
                            return@performAction upiLiteSupported.toString()
                        })
                    } catch (e: Exception) {
                        bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in isUpiLiteSupported", e)
                        getCallbackStringWithResult(callback, "false")
                    }
                }

            })
        })
    }

    /**
     * The result is converted with toString before being sent to the callback.
     */
    fun registerUPILiteState(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, riskParams: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, value1 = {
                        val registerUPILiteState = it.registerUPILiteState(mobileNumber, deviceId, accountReferenceId, riskParams)
                        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "LITE_STATE", registerUPILiteState)
                        return@performAction registerUPILiteState.toString()
                    })
                }
            })
        })
    }

    /**
     * The balance string is passed to the callback as it is, Base64-encoded.
     */
    fun getUPILiteBalance(mobileNumber: String?, deviceId: String?, accountReferenceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread(Runnable {
            handleInit(clTask = object : CLTask {
                override fun runOnInit(): String? {
                    return performAction(getCLInstance(), callback, value1 = {
                        val upiLiteBalance = it.getUPILiteBalance(mobileNumber, deviceId, accountReferenceId)
                        bridgeComponents.trackerInterface.trackAction(SYSTEM, DEBUG, UTIL, "LITE_BALANCE", upiLiteBalance)
                        return@performAction upiLiteBalance
                    })
                }
            })
        })
    }

    /**
     * value1 performs the service call and value formats its string. With a null instance, or a
     * null formatted result, it returns the bare callback. Example: callback "cb" and result "ok"
     * give window.callUICallback("cb", "b2s=");.
     */
    private fun performAction(servicesCL: CLServices?, callback: String?, value: (String) -> String? = { it -> getCallbackStringWithResult(callback, it) }, value1: (CLServices) -> String): String? {
        val js: String?
        if (servicesCL != null) {
            js = value(value1(servicesCL))
            if (js != null) return js
        }
        return getCallbackString(callback)
    }


    /**
     * Converts a bundle value into something JSON can hold. null becomes JSONObject.NULL; JSON
     * values pass through; collections, maps and arrays become JSON containers, with arrays
     * converted element by element; boxed primitives and strings stay as they are; other java.*
     * types become their toString; anything else, or an exception, gives null.
     */
    private fun wrap(o: Any?): Any? {
        if (o == null) {
            return JSONObject.NULL
        }
        if (o is JSONArray || o is JSONObject) {
            return o
        }
        if (o == JSONObject.NULL) {
            return o
        }
        try {
            if (o is Collection<*>) {
                return JSONArray(o)
            } else if (o.javaClass.isArray) {
                return toJSONArray(o)
            }
            if (o is Map<*, *>) {
                return JSONObject(o)
            }
            if (o is Boolean ||
                o is Byte ||
                o is Char ||
                o is Double ||
                o is Float ||
                o is Int ||
                o is Long ||
                o is Short ||
                o is String
            ) {
                return o
            }
            if (o.javaClass.getPackage()?.name?.startsWith("java.") == true) {
                return o.toString()
            }
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(LOG_TAG, API_CALL, EXTERNAL_SDK, CL_UTILS, "Exception in wrap", e)
        }
        return null
    }

    /**
     * Uses reflection, so it handles both primitive and object arrays; every element is passed
     * back through wrap, which lets nested arrays recurse.
     */
    @Throws(JSONException::class)
    private fun toJSONArray(array: Any): JSONArray {
        val result = JSONArray()
        if (!array.javaClass.isArray) {
            throw JSONException("Not a primitive array: " + array.javaClass)
        }
        val length = java.lang.reflect.Array.getLength(array)
        for (i in 0 until length) {
            result.put(wrap(java.lang.reflect.Array.get(array, i)))
        }
        return result
    }
    /**
     * Base64-encoding the result keeps quotes and newlines out of the generated script; a null
     * callback yields null, so nothing is injected.
     */
    internal fun getCallbackStringWithResult(callback: String?, result : String) : String? {
        if (callback == null) return null
        val base64 = Base64.encodeToString(result.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val callbackArgs = "$callback\", \"$base64\""
        return "window.callUICallback(\"$callbackArgs);"
    }

    /**
     * Builds a call with no result argument and returns null for a null callback.
     */
    internal fun getCallbackString(callback: String?): String? {
        val callbackName = "$callback"
        return if (callback != null) "window.callUICallback(\"$callbackName\")" else null
    }

    /**
     * runOnInit returns the script to inject, or null for none; runOnMainThread defaults to a
     * background thread.
     */
    interface CLTask {
        fun runOnInit(): String?

        val runOnMainThread: Boolean
            get() = false
    }
    /**
     * Feeds the decoded salt into the digest before the UTF-8 text, so the hash covers salt
     * followed by text. The result is always 32 bytes, which aesEncrypt turns into 32 bytes of
     * ciphertext plus the tag.
     */
    @Throws(Exception::class)
    fun sha256(paramString: String, salt : String?): ByteArray {
        val decoded = Base64.decode(salt, Base64.NO_WRAP)
        val md = MessageDigest.getInstance("SHA-256")
        md.update(decoded)
        return md.digest(paramString.toByteArray(StandardCharsets.UTF_8))
    }
}
