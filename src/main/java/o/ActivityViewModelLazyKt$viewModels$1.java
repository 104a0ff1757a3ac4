package o;

/**
 * Keys of the device store that the React callbacks read. The key's own name is not in this
 * source: "react_callback_config_version" is its stand-in name, read with the default "1".
 */
public final class ActivityViewModelLazyKt$viewModels$1 {
    public static final String ah$a = "react_callback_config_version";

    private ActivityViewModelLazyKt$viewModels$1() {
    }
}
