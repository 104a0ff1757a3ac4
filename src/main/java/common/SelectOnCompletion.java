package common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

final class SelectOnCompletion<R> extends CompletionNode {
   private final Selection<R> selection;
   private final Function1<Continuation<? super R>, Object> block;

   @Override
   public Object invoke(Object cause) {
      this.handle((Throwable) cause);
      return Unit.INSTANCE;
   }

   public SelectOnCompletion(Selection<? super R> selection,
         Function1<? super Continuation<? super R>, ? extends Object> block) {
      this.selection = (Selection<R>) selection;
      // Two casts are needed to narrow the wildcard types; the block is only ever invoked with the
      // selection's completion.
      this.block = (Function1<Continuation<? super R>, Object>) (Function1) block;
   }

   // Starts the block once this selection wins.
   @Override
   public void handle(Throwable cause) {
      // trySelect lets only one clause win, so the block starts at most once even if several
      // completions fire.
      if (this.selection.trySelect()) {
         BlockStarter.startCancellable(this.block, this.selection.getCompletion());
      }
   }
}
