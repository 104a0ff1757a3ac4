/*
 * Pairs an Apollo interceptor request with an interceptor callback as an immutable value of two
 * non-null parts, compared and hashed by both together.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.interceptor.ApolloInterceptor;

public final class QueryToBatch {
   private final ApolloInterceptor.InterceptorRequest request;
   private final ApolloInterceptor.CallBack callback;

   /**
    * Both arguments are checked for null, which lets hashCode and toString use them without
    * guards.
    */
   public QueryToBatch(final ApolloInterceptor.InterceptorRequest request, final ApolloInterceptor.CallBack callback) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.request = request;
      this.callback = callback;
   }

   public final ApolloInterceptor.InterceptorRequest request() {
      return this.request;
   }

   public final ApolloInterceptor.CallBack callback() {
      return this.callback;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QueryToBatch)) {
         return false;
      } else {
         QueryToBatch item = (QueryToBatch)other;
         // Intrinsics needs both the same request and the same callback, consistent with hashCode
         // combining the two.
         if (!Intrinsics.areEqual(this.request, item.request)) {
            return false;
         } else if (!Intrinsics.areEqual(this.callback, item.callback)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Equality relies on whatever equals the request and callback types define; with identity
      // equality, only the same two objects make equal items. Example: hash = requestHash*31 +
      // callbackHash, so hashes 2 and 5 give 67.
      return this.request.hashCode() * 31 + this.callback.hashCode();
   }

   @Override
   public String toString() {
      return "QueryToBatch(request=" + this.request + ", callback=" + this.callback + ')';
   }
}
