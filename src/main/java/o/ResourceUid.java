/*
 * Factory whose get() and create() each build a new ResourceCache per call, while instance()
 * returns one shared factory created lazily through a nested holder class.
 */
package o;

public final class ResourceUid implements dagger.internal.Factory {
   @Override
   public Object get() {
      return create();
   }

   public static ResourceCache create() {
      return newCache();
   }

   public static ResourceUid instance() {
      return Holder.instance;
   }

   public static ResourceCache newCache() {
      return new ResourceCache();
   }

   static final class Holder {
      private static final ResourceUid instance = new ResourceUid();
   }
}
