/*
 * A Dagger factory whose get() builds a new NativeTypeface on every call. Its own single instance
 * is held in a nested holder class.
 */
package o;

public final class NativeTypefaceSource implements dagger.internal.Factory {
   public static NativeTypeface createDefault() {
      return new NativeTypeface();
   }

   public static NativeTypeface getDefault() {
      return createDefault();
   }

   public static NativeTypefaceSource getInstance() {
      return NativeTypefaceSource.InstanceHolder.INSTANCE;
   }

   @Override
   public Object get() {
      return getDefault();
   }

   static final class InstanceHolder {
      /**
       * Created the first time getInstance touches InstanceHolder.
       */
      private static final NativeTypefaceSource INSTANCE = new NativeTypefaceSource();
   }
}
