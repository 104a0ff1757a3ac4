/*
 * Gives Glide a new, empty RequestOptions each time it asks for default options.
 */
package o;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class DefaultRequestOptionsFactory implements Glide.RequestOptionsFactory {

    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }
}
