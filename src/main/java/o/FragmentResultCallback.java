/*
 * React Native Callback that, when invoked, passes its stored fragment, request code, names and
 * counts to the fragment's static handleRequestResult. It ignores the arguments passed to invoke.
 */
package o;

import com.garmeza.react.D11ReactFragment;
import com.facebook.react.bridge.Callback;

public final class FragmentResultCallback implements Callback {
    /**
     * The arrays are kept by reference, so later changes by the caller are visible when the
     * callback runs.
     */
    public final String[] names;
    public final D11ReactFragment fragment;
    public final int requestCode;
    public final int[] counts;

    public FragmentResultCallback(D11ReactFragment fragment, int requestCode, String[] names, int[] counts) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.names = names;
        this.counts = counts;
    }

    @Override // com.facebook.react.bridge.Callback
    public final void invoke(Object[] objArr) {
        D11ReactFragment.handleRequestResult(this.fragment, this.requestCode, this.names, this.counts);
    }
}
