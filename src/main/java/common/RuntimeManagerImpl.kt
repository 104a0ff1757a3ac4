/*
 * Keeps one open ONNX Runtime session per model id in a concurrent map. loadModel turns a
 * SessionOptions into native session options, resolves the model path against the app's files
 * directory, and stores the new session, closing any session it replaces. runModel turns each
 * input into a typed tensor, runs the session for the requested outputs or all of them, and
 * rebuilds each output with mutable data. Input tensors are closed on every path, and when a
 * listener is set it brackets each load and run with a trace. initialize should come before
 * loading a relative path, since that path is resolved against the files directory it stores.
 */
package common

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtLoggingLevel
import ai.onnxruntime.OrtSession
import android.content.Context
import android.net.Uri
import app.MlEdgeProcessor
import com.app.dream11.mledge.MLTrace
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.mledge.RuntimeOutputOptions
import o.OnnxConversions
import o.RunConfig
import java.io.File
import java.io.Serializable
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * The on-device model runtime over ONNX Runtime: one session per model id. Input types are ONNX
 * tensor types (1 float, 6 int32, 7 int64, 11 double); outputs come back with their data as
 * nested lists (React's arrays), post-processed where feature compute registered the output.
 */
class RuntimeManagerImpl : RuntimeManager {
    /**
     * A concurrent map, so loads, runs and release on different threads work against one shared
     * set of model ids.
     */
    private val sessions = ConcurrentHashMap<String, OrtSession>()
    /**
     * Stays null until setListener; while it is null, traces and exception reports are skipped.
     */
    private var listener: MLEdgeListener? = null
    /**
     * Set only by initialize; relative model paths are resolved against it.
     */
    private var filesDir: File? = null
    /**
     * Fetched on first use, by the first session or tensor created, not when the object is built.
     */
    private val environment: OrtEnvironment by lazy { OrtEnvironment.getEnvironment() }

    override fun setListener(listener: MLEdgeListener) {
        this.listener = listener
    }

    override fun initialize(context: Context) {
        filesDir = context.filesDir
    }

    override fun loadModel(modelId: String, uri: String, sessionOptions: SessionOptions): HashMap<String, Serializable> {
        // The trace starts before the try and ends in finally, so a failing createSession still
        // closes it.
        listener?.startExecutionTrace(MLTrace.MLEdgeSDKLoadModelNative)
        try {
            // use closes the native options once createSession returns or throws; the session does
            // not need them after that.
            val session = toOrtOptions(sessionOptions).use { environment.createSession(modelPath(uri), it) }
            // put returns the session this id held before, if any; closing it means loading an id
            // twice leaves only the new session open.
            sessions.put(modelId, session)?.close()
            // The name sets are copied into ArrayLists so that every value in the answer is
            // Serializable.
            return hashMapOf(
                "key" to modelId,
                "inputNames" to ArrayList(session.inputNames),
                "outputNames" to ArrayList(session.outputNames),
            )
        } finally {
            listener?.endExcecutionTrace(MLTrace.MLEdgeSDKLoadModelNative)
        }
    }

    override fun isModelLoaded(modelId: String): Boolean = sessions.containsKey(modelId)

    override fun destroyModelSession(modelId: String): Boolean {
        // The session is removed before it is closed, so a second call for the same id finds
        // nothing and answers false.
        val session = sessions.remove(modelId) ?: return false
        session.close()
        return true
    }

    override fun runModel(
        modelId: String,
        inputs: HashMap<String, RuntimeIOOptions>,
        requestedOutputs: Set<String>?,
        runOptions: RunConfig
    ): HashMap<String, RuntimeOutputOptions> {
        // Checked before the trace starts, so an unloaded id throws without opening a trace.
        val session = sessions[modelId] ?: throw IllegalStateException("Model $modelId is not loaded")
        listener?.startExecutionTrace(MLTrace.MLEdgeSDKRunModelNative)
        val tensors = HashMap<String, OnnxTensor>()
        try {
            // If a conversion throws partway through, the tensors already made are still in the
            // map and are closed in finally.
            inputs.forEach { (name, input) -> tensors[name] = toTensor(input) }
            // Null asks for every output the session declares; a given set is passed on as it is.
            val outputNames = requestedOutputs ?: session.outputNames
            // The run options and the result are both closed when their blocks exit, including
            // through the return, so the outputs are converted inside them.
            OnnxConversions.toRunOptions(runOptions).use { options ->
                session.run(tensors, outputNames, options).use { result ->
                    val outputs = OnnxConversions.toOutputMap(result, modelId)
                    // Each entry is replaced by one whose data is a deep mutable copy, or the
                    // original data when the copy is null; dims and type are kept. Only existing
                    // keys are rewritten, so the map's structure does not change while it is
                    // walked.
                    outputs.forEach { (name, output) ->
                        val data = MlEdgeProcessor.deepMutableCollection(output.data) ?: output.data
                        outputs[name] = RuntimeOutputOptions(output.dims, data, output.type)
                    }
                    return outputs
                }
            }
        } finally {
            // Runs on success and on failure, so no input tensor outlives the call.
            tensors.values.forEach { it.close() }
            listener?.endExcecutionTrace(MLTrace.MLEdgeSDKRunModelNative)
        }
    }

    override fun release() {
        // The keys are copied first because destroyModelSession removes from the map being walked.
        // A failure on one model is reported and the rest are still released.
        sessions.keys.toList().forEach { modelId ->
            try {
                destroyModelSession(modelId)
            } catch (e: Exception) {
                listener?.recordException("Error in releasing model $modelId ", e)
            }
        }
    }

    private fun modelPath(uri: String): String {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == "file") return parsed.path ?: uri
        val file = File(uri)
        return if (file.isAbsolute) uri else File(filesDir, uri).path
    }

    private fun toTensor(input: RuntimeIOOptions): OnnxTensor {
        // Each flattened value is used as a Number, or else its text is parsed as a double, so
        // "2.5" becomes 2.5 and non-numeric text throws. The value is then narrowed to the tensor
        // type, so 2.7 sent as INT32 becomes 2.
        val values = MlEdgeProcessor.flatten(input.data).map { it as? Number ?: it.toString().toDouble() }
        return when (input.type) {
            FLOAT ->
                OnnxTensor.createTensor(environment, FloatBuffer.wrap(values.map { it.toFloat() }.toFloatArray()), input.dims)
            DOUBLE ->
                OnnxTensor.createTensor(environment, DoubleBuffer.wrap(values.map { it.toDouble() }.toDoubleArray()), input.dims)
            INT32 ->
                OnnxTensor.createTensor(environment, IntBuffer.wrap(values.map { it.toInt() }.toIntArray()), input.dims)
            INT64 ->
                OnnxTensor.createTensor(environment, LongBuffer.wrap(values.map { it.toLong() }.toLongArray()), input.dims)
            else -> throw IllegalArgumentException("Unsupported input type ${input.type}")
        }
    }

    private fun toOrtOptions(options: SessionOptions): OrtSession.SessionOptions {
        // If any setting throws, the native options are closed and the exception is rethrown, so a
        // half-built object is not left open.
        val ortOptions = OrtSession.SessionOptions()
        try {
            // Counts of 0 or below leave the runtime's own thread count.
            if (options.interOpNumThreads > 0) ortOptions.setInterOpNumThreads(options.interOpNumThreads)
            if (options.intraOpNumThreads > 0) ortOptions.setIntraOpNumThreads(options.intraOpNumThreads)
            // The levels are matched as exact lower-case words, so "ALL" throws.
            options.graphOptimizationLevel?.let {
                ortOptions.setOptimizationLevel(
                    when (it) {
                        "disabled" -> OrtSession.SessionOptions.OptLevel.NO_OPT
                        "basic" -> OrtSession.SessionOptions.OptLevel.BASIC_OPT
                        "extended" -> OrtSession.SessionOptions.OptLevel.EXTENDED_OPT
                        "all" -> OrtSession.SessionOptions.OptLevel.ALL_OPT
                        else -> throw IllegalArgumentException("Unknown graphOptimizationLevel $it")
                    }
                )
            }
            options.enableCpuMemArena?.let { ortOptions.setCPUArenaAllocator(it) }
            options.enableMemPattern?.let { ortOptions.setMemoryPatternOptimization(it) }
            options.executionMode?.let {
                ortOptions.setExecutionMode(
                    when (it) {
                        "sequential" -> OrtSession.SessionOptions.ExecutionMode.SEQUENTIAL
                        "parallel" -> OrtSession.SessionOptions.ExecutionMode.PARALLEL
                        else -> throw IllegalArgumentException("Unknown executionMode $it")
                    }
                )
            }
            // Providers are added in list order; "cpu" adds nothing. For xnnpack, the "name" key
            // is dropped and the other values become text, so {name: "xnnpack", threads: 2} gives
            // {threads: "2"}.
            options.executionProviders.forEach { provider ->
                when (provider.name) {
                    "cpu" -> Unit
                    "xnnpack" -> ortOptions.addXnnpack(
                        provider.options.orEmpty().filterKeys { it != "name" }.mapValues { it.value.toString() }
                    )
                    "nnapi" -> ortOptions.addNnapi()
                    else -> throw IllegalArgumentException("Unsupported execution provider ${provider.name}")
                }
            }
            options.logId?.let { ortOptions.setLoggerId(it) }
            // The integer is mapped onto ONNX Runtime's logging levels with mapFromInt.
            options.logSeverityLevel?.let { ortOptions.setSessionLogLevel(OrtLoggingLevel.mapFromInt(it)) }
        } catch (e: Exception) {
            ortOptions.close()
            throw e
        }
        return ortOptions
    }

    private companion object {
        // ONNX tensor element types
        const val FLOAT = 1
        const val INT32 = 6
        const val INT64 = 7
        const val DOUBLE = 11
    }
}
