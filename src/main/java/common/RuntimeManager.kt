package common

import android.content.Context
import com.app.dream11.mledge.RuntimeIOOptions
import com.app.dream11.mledge.RuntimeOutputOptions
import o.RunConfig
import java.io.Serializable

/**
 * The on-device model runtime as the ML module uses it: models are opened under the script's id,
 * run with named inputs and closed again.
 */
interface RuntimeManager {
    fun setListener(listener: MLEdgeListener)

    fun initialize(context: Context)

    /** Opens the model file at [uri] as [modelId]; answers its key and input and output names. */
    fun loadModel(modelId: String, uri: String, sessionOptions: SessionOptions): HashMap<String, Serializable>

    fun isModelLoaded(modelId: String): Boolean

    /** Closes the model of [modelId]; false when none was open. */
    fun destroyModelSession(modelId: String): Boolean

    /** Runs [modelId]; [requestedOutputs] null gives every output. */
    fun runModel(
        modelId: String,
        inputs: HashMap<String, RuntimeIOOptions>,
        requestedOutputs: Set<String>?,
        runOptions: RunConfig
    ): HashMap<String, RuntimeOutputOptions>

    /** Closes every open model. */
    fun release()
}
