package o

import com.app.dream11.mledge.RuntimeOutputOptions
import java.io.Serializable

/**
 * The transforms a model's outputs go through after a run, registered per model id and output name.
 */
object OutputTransformer {
    private val transforms = HashMap<Pair<String, String>, (Serializable) -> RuntimeOutputOptions>()

    @JvmStatic
    fun register(modelId: String, outputName: String, transform: (Serializable) -> RuntimeOutputOptions) {
        synchronized(transforms) { transforms[modelId to outputName] = transform }
    }

    @JvmStatic
    fun shouldTransform(modelId: String, outputName: String): Boolean =
        synchronized(transforms) { transforms.containsKey(modelId to outputName) }

    @JvmStatic
    fun transform(modelId: String, outputName: String, data: Serializable): RuntimeOutputOptions {
        val transform = synchronized(transforms) { transforms[modelId to outputName] }
            ?: throw IllegalArgumentException("No transform for $outputName of model $modelId")
        return transform(data)
    }
}
