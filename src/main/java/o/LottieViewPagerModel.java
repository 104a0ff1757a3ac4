package o;

import androidx.databinding.BaseObservable;

/**
 * The bindable view model of the Lottie view-pager layout (LottieViewPagerBinding.viewModel); the
 * binding reads no member of it.
 */
public class LottieViewPagerModel extends BaseObservable {
}
