package o;

/**
 * Stand-in for ONNX Runtime's CUDA provider options (ONNX Runtime for Android is not served):
 * a type with no members, as o.OptionsExtension extends it.
 */
public interface OrtCUDAProviderOptions {
}
