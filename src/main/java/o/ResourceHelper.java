/*
 * Resolves string resources through a context, optionally under an overriding Configuration held
 * in a public field; getStringDefault forwards to getString with no format arguments.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;

public final class ResourceHelper {
   public String languageTag;
   /**
    * When set, every getString call resolves against this configuration instead of the context's
    * own; null means the context's resources are used directly.
    */
   public Configuration configuration;
   public final Context context;

   public ResourceHelper(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   /**
    * An empty argument array is passed, whether or not bit 2 of mask is set, since no arguments
    * are supplied to this helper.
    */
   public static String getStringDefault(ResourceHelper helper, int resId, int mask) {
      return helper.getString(resId, new Object[0]);
   }

   public final String getString(int resId, Object... formatArgs) {
      Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
      String result;
      if(this.configuration == null) {
         String string = this.context.getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
         Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(res, *formatArgs)");
         result = string;
      } else {
         // A new configuration context is built on each call, so assigning a different
         // configuration takes effect on the very next lookup with no other reset.
         result = this.context.createConfigurationContext(this.configuration).getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
         Intrinsics.checkNotNullExpressionValue(result, "context.createConfigurat\u2026tString(res, *formatArgs)");
      }

      return result;
   }
}
