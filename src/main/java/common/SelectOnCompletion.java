/*
 * Job completion handler that, when the job finishes, tries to win a select clause and, on
 * success, starts the given suspending block with the select's completion continuation.
 */
package common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.selects.SelectInstance;

final class SelectOnCompletion<R> extends JobNode {
   private final SelectInstance<R> selection;
   private final Function1<Continuation<? super R>, Object> block;

   @Override
   public Object invoke(Object cause) {
      // The untyped invoke casts the cause to Throwable, delegates, and returns Unit for the
      // Function1 contract.
      this.invoke((Throwable) cause);
      return Unit.INSTANCE;
   }

   public SelectOnCompletion(SelectInstance<? super R> selection,
         Function1<? super Continuation<? super R>, ? extends Object> block) {
      this.selection = (SelectInstance<R>) selection;
      this.block = (Function1<Continuation<? super R>, Object>) (Function1) block;
   }

   // Starts the block once this selection wins.
   @Override
   public void invoke(Throwable cause) {
      // If another clause has already won, trySelect returns false and the block is not started.
      if (this.selection.trySelect()) {
         CancellableKt.startCoroutineCancellable(this.block, this.selection.getCompletion());
      }
   }
}
