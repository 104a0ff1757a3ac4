/*
 * Supplies Either's applicative operations as static default helpers. pure wraps a value with
 * Eithers.right, map works through Either's own map, and ap and apEval pass straight through to
 * EitherApply.DefaultImpls.
 */
package o;

public interface EitherApplicative<L> extends Applicative<Kind<? extends Object, ? extends L>>, EitherApply<L> {
   public static final class DefaultImpls {
      public static <L, A> Either<L, A> pure(A a) {
         return Eithers.right(a);
      }

      public static <L, A, B> Either<L, B> map(Kind<? extends Kind<Object, ? extends L>, ? extends A> $this$map, Mapper<? super A, ? extends B> f) {
         // The cast assumes every Kind passed in is an Either; any other implementation throws
         // ClassCastException here.
         return ((Either) $this$map).map(f);
      }

      public static <L, A, B> Eval<Kind<Kind<Object, L>, B>> apEval(Kind<? extends Kind<Object, ? extends L>, ? extends A> $this$apEval, Eval<? extends Kind<? extends Kind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>>> ff) {
         return EitherApply.DefaultImpls.apEval($this$apEval, ff);
      }

      public static <L, A, B> Either<L, B> ap(Kind<? extends Kind<Object, ? extends L>, ? extends A> $this$ap, Kind<? extends Kind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>> ff) {
         return EitherApply.DefaultImpls.ap($this$ap, ff);
      }
   }
}
