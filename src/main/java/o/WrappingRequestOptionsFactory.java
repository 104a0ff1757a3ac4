/*
 * Returns one fixed RequestOptions instance on every build, shared by all callers. If the factory
 * was built with null, each build returns a new empty instance instead.
 */
package o;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class WrappingRequestOptionsFactory implements Glide.RequestOptionsFactory {
    final RequestOptions additions;

    WrappingRequestOptionsFactory(RequestOptions additions) {
        this.additions = additions;
    }

    @Override
    public RequestOptions build() {
        return additions != null ? additions : new RequestOptions();
    }
}
