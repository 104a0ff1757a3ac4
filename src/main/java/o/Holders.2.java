/*
 * Sets up three LazyValue slots, each made by handing a Callable loader to a different Lazies
 * factory, and exposes them through accessors that pass the stored slot to a matching Lazies
 * resolve call. Each loader returns a singleton from its own nested holder class, which the JVM
 * creates the first time that holder class is touched. Static initialisation runs the three field
 * initialisers in order, then Bootstrap.init, then registers a fourth loader that has no field or
 * accessor here.
 */
package o;

import java.util.concurrent.Callable;

public final class Holders {
   static final LazyValue first = Lazies.create(new FirstLoader());
   static final LazyValue second = Lazies.createLazy(new SecondLoader());
   static final LazyValue third = Lazies.createDeferred(new ThirdLoader());

   static {
      Bootstrap.init();
      Lazies.register(new FourthLoader());
   }

   public static LazyValue third() {
      return Lazies.resolve(third);
   }

   public static LazyValue second() {
      return Lazies.resolveCopy(second);
   }

   public static LazyValue first() {
      return Lazies.resolveAlias(first);
   }

   static final class FirstLoader implements Callable {
      public static LazyValue load() {
         return FirstHolder.instance;
      }

      @Override
      public Object call() {
         return load();
      }
   }

   abstract static class FirstHolder {
      /**
       * Built once, when FirstHolder is first initialised through load().
       */
      static final LazyValue instance = new FirstValue();
   }

   static final class SecondLoader implements Callable {
      public static LazyValue load() {
         return SecondHolder.instance;
      }

      @Override
      public Object call() {
         return load();
      }
   }

   abstract static class SecondHolder {
      static final LazyValue instance = new SecondValue();
   }

   static final class ThirdLoader implements Callable {
      public static LazyValue load() {
         return ThirdHolder.instance;
      }

      @Override
      public Object call() {
         return load();
      }
   }

   abstract static class ThirdHolder {
      static final LazyValue instance = new ThirdValue();
   }

   static final class FourthLoader implements Callable {
      public static LazyValue load() {
         return FourthHolder.instance;
      }

      @Override
      public Object call() {
         return load();
      }
   }

   abstract static class FourthHolder {
      static final LazyValue instance = new FourthValue();
   }
}
