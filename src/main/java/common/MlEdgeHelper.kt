/*
 * Converts options and inputs that arrive from React Native as ReadableMap or ReadableArray, or as
 * plain Kotlin maps, into SessionOptions, RunOptions and RuntimeIOOptions for on-device model
 * runs. It also reports model sessions, ABI details and native library paths as tracker events.
 * The parsers throw when a required field is missing or malformed. The reporting methods build
 * their event inside runTask, and most of them pass failures to reportError instead of throwing.
 * Events reach JavaScript only in automator builds, and getAbi supplies the ABI that
 * getDownloadBaseUrl uses to choose an address from the remote configuration.
 */
package common

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.PlatformArchitecture
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.react.InHouseMLException
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import java.io.Serializable
import app.FeatureComputeResult as ModelSessionEvent
import app.FailureCause as SessionCause
import app.ModelId as SessionId
import app.ModelName
import app.OutputData as InputTensor
import app.PackageHash
import app.PredictionSessionId
import app.ResultStatus as Status
import app.SessionId as MlSessionId
import o.ErrorMessage as SessionError
import o.FeatureRegistry
import o.MetaData as Matrix
import o.SoCurrentSharedPrefEvent as InstalledArtifactsEvent
import o.SharedPrefValue as InstalledArtifacts
import o.SoPathsEvent
import o.CurrentLocalStorage
import o.NativeLibDir
import o.SoDownloadPath
import o.SoLoadPathValue as SoloadPath
import o.AbiListSupplier
import o.ArtifactName
import o.LibDirSupplier
import o.SoBaseUrlEmptyParams
import o.RunConfig as RunOptions
import o.arrayListToReadableArray as toWritableArray
import o.BlockRunner.runBlock as runTask
import shared.BuildFlags

object MlEdgeHelper {

    @JvmStatic
    @Throws(Exception::class)
    fun parseSessionOptions(options: ReadableMap): SessionOptions {
        // Starts from the SessionOptions defaults; each key that is present overwrites only its
        // own setting, so an empty map returns the defaults unchanged.
        val session = SessionOptions()
        if (options.hasKey("interOpNumThreads")) {
            val interOpNumThreads = options.getInt("interOpNumThreads")
            // Only counts from 1 up to Int.MAX_VALUE - 1 are applied; for example 4 is set, while
            // 0 or -2 is skipped silently and the default stays in place.
            if (interOpNumThreads > 0 && interOpNumThreads < Int.MAX_VALUE) {
                session.setInterOpNumThreads(interOpNumThreads)
            }
        }
        if (options.hasKey("intraOpNumThreads")) {
            val intraOpNumThreads = options.getInt("intraOpNumThreads")
            if (intraOpNumThreads > 0 && intraOpNumThreads < Int.MAX_VALUE) {
                session.setIntraOpNumThreads(intraOpNumThreads)
            }
        }
        if (options.hasKey("graphOptimizationLevel")) {
            // The level is passed on as the raw string, with no mapping or check in this method.
            val name = options.getString("graphOptimizationLevel")
            session.setGraphOptimizationLevel(name)
        }
        if (options.hasKey("enableCpuMemArena")) {
            val enable = options.getBoolean("enableCpuMemArena")
            session.setEnableCpuMemArena(enable)
        }
        if (options.hasKey("enableMemPattern")) {
            val enable = options.getBoolean("enableMemPattern")
            session.setEnableMemPattern(enable)
        }
        if (options.hasKey("executionMode")) {
            val mode = options.getString("executionMode")
            session.setExecutionMode(mode)
        }
        if (options.hasKey("executionProviders")) {
            val epList = options.getArray("executionProviders")
            val epArray: MutableList<ExecutionProvider> = java.util.ArrayList()
            // A key that is present but has no array value is an error, unlike a missing key,
            // which just leaves the providers unset.
            if (epList == null) {
                throw Exception("executionProviders is not found")
            }
            val n = epList.size()
            for (i in 0 until n) {
                var epName: String?
                var providerOptions: HashMap<String, Any>? = null
                // An entry is either a bare name or a map with a "name" key. For example ["cpu",
                // {name: "nnapi", useFP16: true}] yields two providers: "cpu" with null options,
                // and "nnapi" with the options {name, useFP16}.
                if (epList.getType(i) === ReadableType.String) {
                    epName = epList.getString(i)
                } else {
                    val nameOpt = epList.getMap(i)
                    epName = nameOpt.getString("name")
                    // toHashMap copies every key of the entry, so "name" is part of the provider
                    // options as well.
                    providerOptions = nameOpt.toHashMap()
                }
                val executionProvider = ExecutionProvider()
                executionProvider.setName(epName)
                executionProvider.setOptions(providerOptions)
                epArray.add(executionProvider)
            }
            // Providers keep the order in which they were listed in the array.
            session.setExecutionProviders(epArray)
        }
        if (options.hasKey("logId")) {
            val logId = options.getString("logId")
            session.setLogId(logId)
        }
        if (options.hasKey("logSeverityLevel")) {
            // Unlike the thread counts, the severity level is passed on without any range check.
            val logServerityLevel = options.getInt("logSeverityLevel")
            session.setLogSeverityLevel(logServerityLevel)
        }
        return session
    }

    @JvmStatic
    fun parseRunOptions(options: ReadableMap): RunOptions {
        // Reads the same two keys as parseRunOptionsMap, but from a bridge map; keys that are
        // absent leave the RunOptions defaults in place.
        val runOption = RunOptions()
        if (options.hasKey("logSeverityLevel")) {
            val logSeverityLevel = options.getInt("logSeverityLevel")
            runOption.setLogSeverityLevel(logSeverityLevel)
        }
        if (options.hasKey("tag")) {
            val tag = options.getString("tag")
            runOption.setTag(tag)
        }
        return runOption
    }

    @JvmStatic
    fun emitInputMatrix(data: InputTensor) {
        // Outside automator builds this method does nothing, so no payload is built and nothing is
        // sent.
        if (BuildFlags.isAutomatorBuild) {
            val runtimeMap: WritableMap = Arguments.createMap()
            runtimeMap.putString("dataType", data.dataType.toString())
            runtimeMap.putArray("matrix", toWritableArray(data.matrix))
            // The cast throws ClassCastException if shape is any List other than an ArrayList.
            val list = data.shape as ArrayList<Serializable>
            runtimeMap.putArray("shape", toWritableArray(list))
            runtimeMap.putString("name", "INPUT_MATRIX")
            // Needs the application's ReactContext to be available, because the event goes through
            // the JS device event emitter.
            val emitter =
                DreamApplication.getInstance().getReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            emitter.emit("ML_ON_EDGE_INPUT", runtimeMap)
        }
    }

    @JvmStatic
    fun emitEvent(data: WritableMap) {
        // Sends the caller's map unchanged under the same event name as emitInputMatrix, and only
        // in automator builds.
        if (BuildFlags.isAutomatorBuild) {
            val emitter =
                DreamApplication.getInstance().getReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            emitter.emit("ML_ON_EDGE_INPUT", data)
        }
    }
    @JvmStatic
    fun parseRunOptionsMap(options: HashMap<String, Serializable>): RunOptions {
        // A plain-map version of parseRunOptions. The hard casts throw when a value has another
        // type: a Long stored under "logSeverityLevel" fails the Int cast, and a null stored under
        // "tag" fails the String cast.
        val runOption = RunOptions()
        if (options.containsKey("logSeverityLevel")) {
            val logSeverityLevel = options["logSeverityLevel"] as Int
            runOption.setLogSeverityLevel(logSeverityLevel)
        }
        if (options.containsKey("tag")) {
            val tag = options["tag"] as String
            runOption.setTag(tag)
        }
        return runOption
    }

    @JvmStatic
    fun isEmptyValue(value: Serializable?): Boolean {
        // Examples: null is empty, an empty list or map is empty, "" is empty, while "a" and a
        // non-empty list are not. Any other value is empty only if a member named isEmpty returns
        // true.
        return when (value) {
            null -> true
            is Collection<*> -> value.isEmpty()
            is Map<*, *> -> value.isEmpty()
            is String -> value.isEmpty()
            // Other types are asked through a reflective isEmpty member, when they have one
            else -> {
                if (value.javaClass.kotlin.members.any { it.name == "isEmpty" }) {
                    val isEmptyProp =
                        value.javaClass.kotlin.members.first { it.name == "isEmpty" }
                    // A result that is not a Boolean is ignored, so the method falls through to
                    // false.
                    val isEmpty = isEmptyProp.call(value) as? Boolean
                    if (isEmpty != null) {
                        return isEmpty
                    }
                }
                false
            }
        }
    }
    @JvmStatic
    fun requestedOutputSet(requestedOutputs: ReadableArray): HashSet<String>? {
        // An empty array gives null instead of an empty set. Otherwise duplicate names collapse,
        // so ["a", "b", "a"] gives {"a", "b"}.
        if (requestedOutputs.size() == 0) {
            return null
        }
        val out = HashSet<String>()
        val n: Int = requestedOutputs?.size() ?: 0
        for (i in 0 until n) {
            out.add(requestedOutputs.getString(i))
        }
        return out
    }
    @JvmStatic
    fun requestedOutputSet(requestedOutputs: ArrayList<String>): HashSet<String>? {
        // Behaves the same way as the ReadableArray overload, for a plain Kotlin list.
        if (requestedOutputs.isEmpty()) {
            return null
        }
        val out = HashSet<String>()
        val n: Int = requestedOutputs?.size ?: 0
        for (i in 0 until n) {
            out.add(requestedOutputs[i])
        }
        return out
    }
    @JvmStatic
    @Throws(Exception::class)
    fun parseInputTensors(inputTensor: ReadableMap): HashMap<String, RuntimeIOOptions> {
        // Each key of the input map names one tensor. Its value must hold "dims", a nested "data"
        // array and a string "type", and any of these that is missing stops the whole parse with
        // an exception.
        val inputTensors = HashMap<String, RuntimeIOOptions>()
        val iterator = inputTensor.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val inputTensorMap = inputTensor.getMap(key)
                ?: throw Exception("value is not found")
            val dimsArray = inputTensorMap.getArray("dims")
                ?: throw Exception("dims is not found")
            // An empty dims array is rejected up front, before any data is read.
            if (dimsArray.size() == 0) {
                throw Exception("dimension is empty,please send dims appropriately")
            }
            val dims = LongArray(dimsArray.size())
            for (i in 0 until dimsArray.size()) {
                // Dimensions are read as Int and then widened, so each one must fit in Int even
                // though RuntimeIOOptions takes longs.
                dims[i] = dimsArray.getInt(i).toLong()
            }
            val dataArray = inputTensorMap.getArray("data")
                ?: throw Exception("data is not found , please send proper data array")
            val inputType = inputTensorMap.getString("type")
                ?: throw Exception("type is not found , please send proper type")
            // Flattens the nested rows; for example {dims: [1, 3], data: [[1, 2, 3]], type: "1"}
            // gives dims [1, 3], data [1.0, 2.0, 3.0] and type 1.
            val data = toDoubleArray(dataArray)
            // The type travels as a string and is parsed with toInt, so a value such as "float"
            // throws NumberFormatException.
            inputTensors[key] =
                RuntimeIOOptions(dims, data as Serializable, inputType.toInt())
        }
        return inputTensors
    }

    @JvmStatic
    fun parseInputMatrices(matrix: HashMap<String, InputTensor>): HashMap<String, RuntimeIOOptions> {
        // Unlike parseInputTensors, it does no checks: each shape, matrix and dataType is passed
        // straight into RuntimeIOOptions under the same key.
        val inputTensors = HashMap<String, RuntimeIOOptions>()
        for ((key, value) in matrix) {
            // Converts each shape element to Long, so a shape of [2, 3] becomes the LongArray [2,
            // 3].
            val dims = value.shape
                .map { it.toLong() }.toLongArray()

            val matrix1 = value.matrix
            val dataType = value.dataType
            inputTensors[key] =
                RuntimeIOOptions(
                    dims, matrix1 as Serializable, dataType
                )
        }
        return inputTensors
    }

    // This function takes a ReadableArray and return a double array
    @JvmStatic
    fun toDoubleArray(readableArray: ReadableArray): DoubleArray {
        // Reads the input as rows of numbers and flattens them in row order, so [[1, 2], [3, 4]]
        // becomes [1.0, 2.0, 3.0, 4.0].
        val doubles = mutableListOf<Double>()
        for (i in 0 until readableArray.size()) {
            val innerArray: ReadableArray = readableArray.getArray(i)
            for (j in 0 until innerArray.size()) when (innerArray.getType(j)) {
                // The first element that is not a number throws. The message gives only the index
                // within its row, not the row number.
                ReadableType.Number -> doubles.add(innerArray.getDouble(j))
                else -> throw IllegalArgumentException(
                    "Non-numeric element found at index $j: " + innerArray.getType(j)
                )
            }
        }
        return doubles.toDoubleArray()
    }

    @JvmStatic
    fun reportSession(
        modelData: HashMap<String, Serializable>,
        modelId: String,
        matrix: String,
        status: String,
        failureMsg: String? = null,
        failureCause: String? = null
    ) {
        // Any exception that escapes runTask is passed to reportError and never reaches the
        // caller.
        try {
            runTask {
                // Null failure strings and missing modelData entries all become "", so each field
                // of the event always holds a string.
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        ModelSessionEvent(
                            SessionError(
                                failureMsg ?: ""
                            ),
                            SessionCause(
                                failureCause ?: ""
                            ),
                            SessionId(
                                modelId
                            ),
                            ModelName(
                                modelData["modelName"] as String? ?: ""
                            ),
                            PackageHash(
                                modelData["packageHash"] as String? ?: ""
                            ),
                            PredictionSessionId(
                                modelData["predictionSessionId"] as String? ?: ""
                            ),
                            MlSessionId(
                                modelData["mlSessionId"] as String? ?: ""
                            ),
                            Status(status),
                            Matrix(matrix)
                        )
                    )
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    @JvmStatic
    fun reportArchitecture(architecture: String, supportedABIs: String) {
        // Catches Throwable rather than Exception, so Errors raised while the event is built are
        // reported too.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        ArchitectureEvent(
                            Architecture(
                                architecture
                            ),
                            SupportedAbis(
                                supportedABIs
                            )
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun getErrorMessage(e: Throwable): String {
        // Returns the first text that is not null. An exception without a message, wrapping a
        // cause whose message is "timeout", gives "timeout". If none of them has a message, the
        // stack trace text is returned, so the result is never null.
        return e.localizedMessage
            ?: e.message
            ?: e.cause?.localizedMessage
            ?: e.cause?.message
            ?: e.stackTraceToString()
    }

    @JvmStatic
    fun getDownloadBaseUrl(reactApplicationContext: ReactApplicationContext): String {
        // Returns "" when the ABI is not one of the four listed, when the matching field is null,
        // or when reading or parsing fails.
        var downloadBaseUrl = ""
        try {
            // The "so_base_urls" config value is a JSON object with one address field per ABI.
            val soBaseUrlsString =
                ServiceFactory.getInstance().appService
                    .get().config
                    .getString("so_base_urls")
            val soBaseUrls = Gson().fromJson(
                soBaseUrlsString,
                SoBaseUrls::class.java
            )
            // Matches the names returned by getAbi. For "unknown", no branch is taken and the
            // empty default is returned.
            when (getAbi(reactApplicationContext)) {
                "arm64-v8a" -> downloadBaseUrl = soBaseUrls.arm64V8a ?: return downloadBaseUrl
                "armeabi-v7a" -> downloadBaseUrl =
                    soBaseUrls.armeabiV7a ?: return downloadBaseUrl

                "x86_64" -> downloadBaseUrl = soBaseUrls.x8664 ?: return downloadBaseUrl
                "x86" -> downloadBaseUrl = soBaseUrls.x86 ?: return downloadBaseUrl
            }
        } catch (e: Throwable) {
            // Failures are wrapped in InHouseMLException with the original message and reported,
            // and the method then returns the current value of downloadBaseUrl.
            reportError(
                InHouseMLException(
                    "Error in getting download base url ${e.localizedMessage}"
                )
            )
        }
        return downloadBaseUrl
    }

    /** Reports that no runtime library address is configured for this device's ABIs. */
    @JvmStatic
    fun logEmptyBaseUrl(context: Context) {
        // The event carries every supported ABI joined by commas, such as "arm64-v8a,armeabi-v7a",
        // along with the installed native library directory.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        SoBaseUrlEmptyParams(
                            AbiListSupplier(DeviceAbiInfo.getInstance(context).allSupportedABIs.joinToString(",")),
                            LibDirSupplier(context.applicationInfo.nativeLibraryDir)
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun getAbi(context: Context): String {
        // The match is case-sensitive. A directory ending in "lib/arm64" gives "arm64-v8a", while
        // one ending in "lib/x86_64" skips both arm checks and gives "x86_64".
        val nativeLibraryDir = context.applicationInfo.nativeLibraryDir
        // The longer names go first, as "arm" and "x86" are also parts of them
        return when {
            nativeLibraryDir.contains("arm64", false) -> "arm64-v8a"
            nativeLibraryDir.contains("arm", false) -> "armeabi-v7a"
            nativeLibraryDir.contains("x86_64", false) -> "x86_64"
            nativeLibraryDir.contains("x86", false) -> "x86"
            else -> "unknown"
        }
    }

    @JvmStatic
    fun reportPlatformArchitecture(
        platformArchitecture: PlatformArchitecture,
        installedAbi: String,
        allSupportedAbis: String,
        nativeLibDirPath: String,
    ) {
        // Sends the device's ABI list, the installed ABI and the library directory as supplied by
        // the caller, together with the ABI name from platformArchitecture.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        PlatformArchitectureEvent(
                            AllSupportedAbis(
                                allSupportedAbis
                            ),
                            InstalledAbi(
                                installedAbi
                            ),
                            NativeLibDirPath(
                                nativeLibDirPath
                            ),
                            AbiName(
                                platformArchitecture.abiName
                            )
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun reportSoPaths(
        nativeLibDirPath: String,
        currentLocalStorageString: String,
        soloadPath: String,
        soDownloadPath: String,
    ) {
        // All four paths are sent exactly as the caller passes them; none is read or checked here.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        SoPathsEvent(
                            CurrentLocalStorage(
                                currentLocalStorageString
                            ),
                            NativeLibDir(
                                nativeLibDirPath
                            ),
                            SoDownloadPath(
                                soDownloadPath
                            ),
                            SoloadPath(
                                soloadPath
                            ),
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun reportSoDelete(
        soDeleteDir: String,
        artifactName: String,
    ) {
        // Records which artifact was deleted and from which directory. The event is sent only
        // after the caller reports the deletion.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        SoDeleteEvent(
                            ArtifactName(
                                artifactName
                            ),
                            SoDeleteDir(
                                soDeleteDir
                            )
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun reportAbiInfo(
        context: Context,
    ) {
        // Sends the same ABI list and native library directory as logEmptyBaseUrl, under a
        // separate event.
        try {
            runTask {
                FeatureRegistry.getInstance().tracker
                    .trackEvent(
                        AbiInfoEvent(
                            AllAbis(
                                DeviceAbiInfo.getInstance(context).allSupportedABIs.joinToString(",")
                            ),
                            AbiNativeLibDirPath(
                                context.applicationInfo.nativeLibraryDir
                            )
                        )
                    )
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    @JvmStatic
    fun reportSoElements(
        context: Context,
        newElements: Array<Any?>,
        nativeLibraryElements: Array<Any?>,
    ) {
        // Both arrays are rendered with List.toString, for example "[a, b]". There is no try block
        // here, so an exception thrown by runTask reaches the caller.
        runTask {
            FeatureRegistry.getInstance().tracker
                .trackEvent(
                    SoElementsEvent(
                        SoElementsNativeLibDirPath(
                            context
                                .applicationInfo.nativeLibraryDir
                        ),
                        NewElements(
                            newElements.toList().toString()
                        ),
                        NativeLibraryElements(
                            nativeLibraryElements.toList().toString()
                        )
                    )
                )
        }
    }

    @JvmStatic
    fun reportInstalledArtifacts(
        sharedPref: SharedPreferences,
    ) {
        // Reads "installed_artifacts_so" and sends "" when it is absent. Like reportSoElements,
        // this method does not catch exceptions.
        runTask {
            FeatureRegistry.getInstance().tracker
                .trackEvent(
                    InstalledArtifactsEvent(
                        InstalledArtifacts(
                            sharedPref.getString(
                                "installed_artifacts_so",
                                null
                            ) ?: ""
                        )
                    )
                )
        }
    }

    @JvmStatic
    fun reportInstalledSo(
        sharedPref: SharedPreferences,
    ) {
        // Reads the same "installed_artifacts_so" key as reportInstalledArtifacts but sends it in
        // an InstalledSoEvent, with "" when the key is absent.
        runTask {
            FeatureRegistry.getInstance().tracker
                .trackEvent(
                    InstalledSoEvent(
                        InstalledSo(
                            sharedPref.getString(
                                "installed_artifacts_so",
                                null
                            ) ?: ""
                        )
                    )
                )
        }
    }
}
