package common;

class StandaloneTask extends AbstractTask<NoResult> {
   public StandaloneTask(ExecutionContext context, boolean active) {
      // The second base constructor argument is always true here; only the active flag comes from
      // the caller.
      super(context, true, active);
   }

   @Override
   protected boolean handleError(Throwable error) {
      ErrorHandlers.handle(this.getContext(), error);
      // Returning true marks every error as handled once it is passed to the context's error
      // handlers.
      return true;
   }
}
