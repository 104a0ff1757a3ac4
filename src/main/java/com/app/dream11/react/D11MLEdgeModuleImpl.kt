/*
 * Exposes on-device model loading, inference and session teardown to React Native JavaScript
 * through promise-based methods, all backed by one lazily built runtime manager that reports back
 * to this module as its listener. Feature-compute runs insert temp tables, turn the computed
 * matrix into model inputs, run the model and truncate that model's temp tables afterwards. Native
 * library artifacts are fetched by an installer that exists only when a download base URL is
 * configured. Traces are started and stopped around downloads and feature-compute runs, and the
 * runtime manager is released when the host is destroyed.
 */
package com.app.dream11.react

import com.app.dream11.dream11.ArtifactMetaDataImpl
import com.app.dream11.dream11.ArtifactType
import com.app.dream11.dream11.PlatformArchitecture
import com.app.dream11.mledge.MLTrace
import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import common.DeviceAbiInfo
import common.DownloadApi
import common.DownloadApiImpl
import o.ArtifactInstaller as DynamicModuleHandler
import o.ErrorReporter
import app.MlEdgeProcessor as FeatureComputeManager
import common.MLEdgeListener
import common.MlEdgeHelper as MLEdgeUtils
import o.hashMapToWritableMap
import common.RuntimeManager
import common.RuntimeManagerImpl
import o.SafeRunner
import o.Utils.INSTANCE as TraceManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

@ReactModule(name = D11MLEdgeModuleImpl.NAME)
class D11MLEdgeModuleImpl(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext), LifecycleEventListener, MLEdgeListener{
    /**
     * Built on first access. The listener is set before initialize, so callbacks made while
     * initializing can already reach this module. With a null context the error is reported and
     * the manager is still returned, but uninitialized.
     */
    private val runtimeManager: RuntimeManager by lazy {
        RuntimeManagerImpl().apply {
            setListener(this@D11MLEdgeModuleImpl)
            reactContext?.let {
                initialize(it.applicationContext)
            } ?: ErrorReporter.report(InHouseMLException("Error in Initialising Runtime Manager, Context is null"))
        }
    }
    /**
     * One downloader instance, handed to the artifact installer below.
     */
    val downloadAPI: DownloadApi by lazy {
        DownloadApiImpl()
    }
    /**
     * Read once on first access, so a later change to the configured URL is not seen by this
     * module instance.
     */
    val baseUrl: String by lazy {
        MLEdgeUtils.getDownloadBaseUrl(reactApplicationContext)
    }
    /**
     * Lazy caches a null result too: with an empty base URL the empty URL is logged once, and
     * every later loadSOArtifacts call rejects without retrying.
     */
    val dynamicModuleHandler: DynamicModuleHandler? by lazy {
        if(baseUrl.isNotEmpty()){
            DynamicModuleHandler(reactApplicationContext.applicationContext,downloadAPI,baseUrl)
        }else{
            MLEdgeUtils.logEmptyBaseUrl(reactApplicationContext)
            null
        }
    }
    /**
     * Receives the raw JavaScript runtime pointer taken from the context holder.
     */
    private external fun nativeInstall(jsi: Long)
    /**
     * Blocking call on the JS thread. It returns false when there is no context holder or the
     * pointer is 0, meaning no runtime is available yet. Otherwise it installs and returns true.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder ?: return false
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }
        return false
    }

    /**
     * Sends a named payload to JavaScript listeners through the device event emitter.
     */
    private fun emitEvent(eventName: String, anyEVentData: WritableMap) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, anyEVentData)
    }

    override fun onHostResume() {
        ErrorReporter.report(InHouseMLException("D11MLEdgeModuleImpl onHostResume Called"))
    }

    override fun onHostPause() {
        ErrorReporter.report(InHouseMLException("D11MLEdgeModuleImpl onHostPause Called"))
    }

    /**
     * Frees the runtime manager's resources when the host goes away.
     */
    override fun onHostDestroy() {
        runtimeManager.release()
    }

    fun loadModel(modelId: String, uri: String,sessionOptions: HashMap<String, Serializable>): HashMap<String, Serializable> {
        return hashMapOf()
    }

    fun runModel(
        modelId: String,
        inputs: HashMap<String, Serializable>,
        requestedOutputs: ArrayList<String>,
        runOptions: HashMap<String, Serializable>
    ): HashMap<String, Serializable> {
        return hashMapOf()
    }

    /**
     * Delegates straight to the manager, so any exception it throws reaches the caller, unlike
     * destroyModelSession below.
     */
    fun isModelLoaded(modelId: String): Boolean? {
    return runtimeManager.isModelLoaded(modelId)

    }

    /**
     * Synchronous variant: a failure is reported and turned into false instead of propagating.
     */
    fun destroyModelSession(
        modelId: String
    ): Boolean? {
        try {
            return runtimeManager.destroyModelSession(modelId)
        } catch (error: Throwable) {
            ErrorReporter.report( InHouseMLException("Error in destroying model session ${MLEdgeUtils.getErrorMessage(error)}"))
            return false
        }
    }

    /**
     * Session options are parsed from the JS map, and the manager's result map is converted to a
     * writable map for the promise. On failure, the report names both modelId and uri, and the
     * promise rejects with the original throwable.
     */
    @ReactMethod
    fun loadModelAsync(
        modelId: String,
        uri: String,
        sessionOptions: ReadableMap,
        callback: Promise
    ) {
        try {
            callback.resolve(
                hashMapToWritableMap(runtimeManager.loadModel(modelId, uri, MLEdgeUtils.parseSessionOptions(sessionOptions)))
            )
        } catch (error: Throwable) {
            val errorMessage = "Error in loading model with id $modelId and uri $uri - ${MLEdgeUtils.getErrorMessage(error)}"
            ErrorReporter.report( InHouseMLException(errorMessage))
            callback.reject(error)
        }
    }

    /**
     * Stores feature-compute data under modelId, the same key the feature-compute runs below pass
     * to runFeatureCompute.
     */
    @ReactMethod
    fun initFeatureComputeMap(
        modelId: String,
        featureComputeData: ReadableMap,
        callback: Promise
    ) {
        try {
            FeatureComputeManager.registerFeatureCompute(featureComputeData, modelId)
            callback.resolve(true)
        } catch (error: Throwable) {
            ErrorReporter.report( InHouseMLException("Error in initFeatureComputeMap ${MLEdgeUtils.getErrorMessage(error)}"))
            callback.reject(error)
        }
    }

    /**
     * Maps the device ABI to an architecture and the "so" value to an artifact type, then installs
     * a single artifact. The promise settles from the installer's success or failure callback,
     * each of which stops the download trace first. An unknown architecture or type throws into
     * the catch, which stops the trace and rejects.
     */
    @ReactMethod
    fun loadSOArtifacts(callback: Promise) {
        dynamicModuleHandler?.let { handler ->
              try {
                  // currentDevice supplies the supported ABI list, processor ABI and app version;
                  // the single ABI used for the architecture comes from getAbi.
                  val currentDevice = DeviceAbiInfo.getInstance(reactApplicationContext)
                  val deviceAbi = MLEdgeUtils.getAbi(reactApplicationContext)
                  // When the ABI maps to no architecture, the run block reports the processor ABI
                  // and supported list, then throws.
                  PlatformArchitecture.fromAbi(deviceAbi)?.let { architecture ->
                      ArtifactType.fromValue("so")?.let { artifactType ->
                          val supportedAbis = currentDevice.allSupportedABIs.joinToString(",")
                          val nativeLibraryDir = reactApplicationContext.applicationInfo.nativeLibraryDir
                          MLEdgeUtils.reportPlatformArchitecture(architecture, deviceAbi, supportedAbis, nativeLibraryDir)
                          val appVersionName = currentDevice.appVersionName
                          val architectureName = architecture.abiName
                          // The artifact is described by the app's version name, the architecture
                          // and its ABI name, so one app version on one architecture always
                          // requests the same artifact.
                          val artifactsToDownload =
                              listOf(
                                  ArtifactMetaDataImpl(
                                      "libonnxruntime",
                                      appVersionName,
                                      architecture,
                                      artifactType,
                                      architectureName
                                  )
                              )
                          // Started before registering and installing, so download time covers
                          // both.
                          TraceManager.startTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
                          handler.registerModule("libonnxruntime")
                          handler.install(
                              artifactsToDownload,
                              emptyMap(),
                              { message ->
                                  TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
                                  callback.resolve(message)
                              },
                              { exception ->
                                  TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
                                  callback.reject(exception)
                              }
                          )
                      } ?: throw InHouseMLException("Error in loading SO Artifacts, Unknown Artifact Type")
                  } ?: run {
                      SafeRunner.run {
                          MLEdgeUtils.reportArchitecture(currentDevice.processorAbi, currentDevice.allSupportedABIs.joinToString(","))
                      }
                      throw InHouseMLException("Error in loading SO Artifacts, Unknown Platform Architecture")
                  }
            } catch (e: Throwable) {
                  // Also reached when an exception comes from the architecture or type lookups,
                  // before the trace was started.
                  TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
                callback.reject(e)
           }
          }?: callback.reject(InHouseMLException("Error in loading SO Artifacts, DynamicModuleHandler is null"))
      }
    /**
     * Inputs, requested outputs and run options are parsed from JS. Each output tensor becomes a
     * nested map under its output name, for example output "probs" with dims [1, 2] gives probs:
     * {data, dims: [1, 2], type}.
     */
    @ReactMethod
    fun runModelAsync(
        modelId: String,
        inputs: ReadableMap,
        requestedOutputs: ReadableArray,
        runOptions: ReadableMap,
        callback: Promise
    ) {
        try {
            val manager = runtimeManager
            val inputMap = MLEdgeUtils.parseInputTensors(inputs)
            val requestedOutputsList = MLEdgeUtils.requestedOutputSet(requestedOutputs)
            val runOptionsMap = MLEdgeUtils.parseRunOptions(runOptions)
            val result = manager.runModel(modelId, inputMap, requestedOutputsList, runOptionsMap)
            val resultMap = Arguments.createMap()
            // dims are copied into an ArrayList before the map is converted to a writable map.
            result.forEach { (key, value) ->
                val inputArray = hashMapOf(
                    "data" to value.data,
                    "dims" to ArrayList(value.dims.toList()),
                    "type" to value.type as Serializable
                )
                val onnxModelOutputMap = hashMapToWritableMap(inputArray) as ReadableMap
                resultMap.putMap(key, onnxModelOutputMap)
            }
            callback.resolve(resultMap)
        } catch (error: Throwable) {
            ErrorReporter.report( InHouseMLException("Error in Run model Async ${MLEdgeUtils.getErrorMessage(error)}"))
            callback.reject(error)
        }
    }

    /**
     * Promise variant: a failure rejects with the original error instead of resolving false.
     */
    @ReactMethod
    fun destroyModelSessionAsync(
        modelId: String,
        callback: Promise
    ) {
        try {
            val sessionDestroyed = runtimeManager.destroyModelSession(modelId)
            callback.resolve(sessionDestroyed)
        } catch (error: Throwable) {
            ErrorReporter.report( InHouseMLException("Error in destroying model session ${MLEdgeUtils.getErrorMessage(error)}"))
            callback.reject(error)
        }
    }

    /**
     * Synchronous feature-compute prediction. The steps run in order: insert tables, compute the
     * matrix, run the model, convert the result. An empty matrix falls through the try to report
     * an ERROR session and return an empty map. A thrown error is reported and rethrown. In both
     * cases, the finally block has truncated the temp tables first.
     */
    @Throws(InHouseMLException::class, java.lang.Exception::class)
    fun predictWithFC(
                      modelId: String,
                      processorInputTempTableMapping: HashMap<String, Serializable>,
                      requestedOutputs: ArrayList<String>,
                      runOptions: HashMap<String, Serializable>,
                      modelData: HashMap<String, Serializable>): HashMap<String, Serializable> {
        TraceManager.startTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
        try {
            // A false status becomes an exception, so it takes the same report-and-rethrow path as
            // other failures.
            val inputProcessorStatus = FeatureComputeManager.insertTables(processorInputTempTableMapping)
            if (!inputProcessorStatus) {
                throw InHouseMLException("Error in inserting data into temp table")
            }
            val matrix = FeatureComputeManager.runFeatureCompute(modelId)
            if (matrix.isNotEmpty()) {
                // SUCCESS is recorded once a matrix exists, before inference; a failing runModel
                // afterwards adds an ERROR session report from the catch.
                MLEdgeUtils.reportSession(modelData, modelId, matrix.toString(), "SUCCESS")
                val inputMap = MLEdgeUtils.parseInputMatrices(matrix)
                val manager = runtimeManager
                val requestedOutputsList = MLEdgeUtils.requestedOutputSet(requestedOutputs)
                val runOptionsMap = MLEdgeUtils.parseRunOptionsMap(runOptions)
                val result = manager.runModel(modelId, inputMap, requestedOutputsList,runOptionsMap)
                // The result is converted by the feature-compute side, not by the inline map
                // building used in the async methods.
                val resultHashMap = FeatureComputeManager.toWritableResult(result)
                TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
                return resultHashMap
            }
        } catch (error: Throwable) {
            TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
            ErrorReporter.report( InHouseMLException("Error in Run model with feature compute Async ${MLEdgeUtils.getErrorMessage(error)}"))
            MLEdgeUtils.reportSession(modelData, modelId, "", "ERROR",error.localizedMessage,error.stackTraceToString())
            throw error
        } finally {
            // Temp tables are cleared on every path, including failures
            FeatureComputeManager.truncateTempTables(modelId)
        }
        // Reached only with an empty matrix; the temp tables were already truncated by the finally
        // block.
        TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKPredictWithFCNative)
        MLEdgeUtils.reportSession(modelData, modelId, "", "ERROR","Error in predictWithFC function","predictWithFC failed")
        return hashMapOf()
    }

    /**
     * Promise counterpart of predictWithFC without session reports. An empty matrix rejects
     * instead of resolving an empty map, and the temp tables are truncated after the promise
     * settles on every path.
     */
    @ReactMethod
    fun runModelWithFeatureComputeAsync(
        modelId: String,
        processorInputTempTableMapping: ReadableMap,
        requestedOutputs: ReadableArray,
        runOptions: ReadableMap,
        callback: Promise
    ) {
        try {
            TraceManager.startTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
            val inputProcessorStatus = FeatureComputeManager.insertTables(processorInputTempTableMapping)
            if(!inputProcessorStatus){
                throw InHouseMLException("Error in inserting data into temp table")
            }
            val matrix = FeatureComputeManager.runFeatureCompute(modelId)
            if (matrix.isNotEmpty()) {
                val inputMap = MLEdgeUtils.parseInputMatrices(matrix)
                val manager = runtimeManager
                val requestedOutputsList = MLEdgeUtils.requestedOutputSet(requestedOutputs)
                val runOptionsMap = MLEdgeUtils.parseRunOptions(runOptions)
                val result = manager.runModel(modelId, inputMap, requestedOutputsList, runOptionsMap)
                val resultMap = Arguments.createMap()
                result.forEach { (key, value) ->
                    val inputArray = hashMapOf(
                        "data" to value.data,
                        "dims" to ArrayList(value.dims.toList()),
                        "type" to value.type as Serializable
                    )
                    val onnxModelOutputMap = hashMapToWritableMap(inputArray) as ReadableMap
                    resultMap.putMap(key, onnxModelOutputMap)
                }
                TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
                callback.resolve(resultMap)
                // Temp tables for modelId are cleared after the promise resolves.
                FeatureComputeManager.truncateTempTables(modelId)
            }else{
                // This rejection does not pass through the catch, so it is not sent to
                // ErrorReporter.
                callback.reject(InHouseMLException("In house Feature Compute Matrix is Empty for $modelId"))
                FeatureComputeManager.truncateTempTables(modelId)
            }
        } catch (error: Throwable) {
            // The error is reported, the trace stopped and the promise rejected before cleanup.
            // Truncation here runs inside SafeRunner.run.
            ErrorReporter.report( InHouseMLException("Error in Run model with feature compute Async ${MLEdgeUtils.getErrorMessage(error)}"))
            TraceManager.stopTrace(InstabugCustomTrace.MLEdgeSDKRunModelWithFeatureComputeAsyncNative)
            callback.reject(error)
            SafeRunner.run {
                FeatureComputeManager.truncateTempTables(modelId)
            }
        }
    }

    /**
     * The message and the throwable text are joined with no separator: "Load failed: " and "bad
     * input" give "Load failed: bad input". A null localizedMessage appends the text "null".
     */
    override fun recordException(message: String, throwable: Throwable) {
        ErrorReporter.report( InHouseMLException("$message${throwable.localizedMessage}"))
    }

    /**
     * The trace is looked up by constant name through valueOf, so each MLTrace used needs a
     * same-named InstabugCustomTrace entry.
     */
    override fun startExecutionTrace(instaBugCustomMLTrace: MLTrace) {
        TraceManager.startTrace(InstabugCustomTrace.valueOf(instaBugCustomMLTrace.name))
    }

    override fun endExcecutionTrace(instaBugCustomMLTrace: MLTrace) {
        TraceManager.stopTrace(InstabugCustomTrace.valueOf(instaBugCustomMLTrace.name))
    }

    override fun getName(): String {
        return NAME
    }

    companion object {
        const val NAME = "D11MLEdgeModule"
    }
}
