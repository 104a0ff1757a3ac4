package o;

/**
 * Empty implementation of {@link ExecutorBinding}.
 */
final class IoExecutorBinding implements ExecutorBinding {

}
