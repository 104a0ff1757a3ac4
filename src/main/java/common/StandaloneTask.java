/*
 * Resultless coroutine that passes uncaught failures to the context's exception handler; returning
 * true marks each failure as handled, and active false starts it lazily.
 */
package common;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

class StandaloneTask extends AbstractCoroutine<Unit> {
   public StandaloneTask(CoroutineContext context, boolean active) {
      super(context, true, active);
   }

   @Override
   protected boolean handleJobException(Throwable error) {
      CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), error);
      return true;
   }
}
