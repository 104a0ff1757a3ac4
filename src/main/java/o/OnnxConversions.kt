/*
 * Converts between ONNX Runtime session types and app types. toOutputMap turns each named tensor
 * in a run result into RuntimeOutputOptions, which a model-specific post-processed value can
 * replace. toRunOptions copies the log verbosity and run tag into new run options.
 */
package o

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OnnxValue
import ai.onnxruntime.OrtSession
import com.app.dream11.mledge.RuntimeOutputOptions
import app.MlEdgeProcessor as OutputTransformer
import java.io.Serializable

object OnnxConversions {
    @JvmStatic
    fun toOutputMap(result: OrtSession.Result, modelId: String): HashMap<String, RuntimeOutputOptions> = HashMap<String, RuntimeOutputOptions>().apply {
        val outputs = this
        for (output in result) {
            val key = output.key
            val input = output.value
            // Any output that is not a tensor aborts the whole conversion, and the partly filled
            // map is never returned.
            if (input.type != OnnxValue.OnnxValueType.ONNX_TYPE_TENSOR){
                throw Exception("Not supported type: ${input.type}")
            }
            val tensorInput = input as OnnxTensor
            outputs[key] = RuntimeOutputOptions(tensorInput.info.shape, tensorInput.value as Serializable, tensorInput.info.type.toString())
            // When this model has a post-processor for this output name, its result overwrites the
            // raw entry written just above.
            if (OutputTransformer.hasOutput(modelId, key)) {
                outputs[key] = OutputTransformer.postProcess(modelId, key, tensorInput.value as Serializable)
            }
        }
    }

    @JvmStatic
    fun toRunOptions(options: RunConfig): OrtSession.RunOptions = OrtSession.RunOptions().apply {
        val runOptions = this
        // A verbosity of -1 is skipped, so the run options keep their default level.
        if (options.logVerbosity() != -1) {
            runOptions.setLogVerbosityLevel(options.logVerbosity())
        }
        // A null or empty tag is skipped, so the default tag is kept.
        if (!options.runTag().isNullOrEmpty()) {
            runOptions.runTag = options.runTag()
        }
    }
}
