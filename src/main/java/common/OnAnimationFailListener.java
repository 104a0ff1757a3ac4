package common;

/**
 * Listener that a Lottie view holds weakly for its animation load failures
 * (Dream11LottieAnimationView.setOnAnimationFailListener); its callers call no member on it.
 */
public interface OnAnimationFailListener {
}
