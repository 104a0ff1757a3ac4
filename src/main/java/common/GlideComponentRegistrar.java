/*
 * Declares a deprecated hook that gets the context, the Glide instance and its registry.
 */
package common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
interface GlideComponentRegistrar {
   void registerComponents(Context context, Glide glide, Registry registry);
}
