package common;

final class ErrorIgnoringJob extends BaseJob {
   public ErrorIgnoringJob(JobParent parent) {
      super(parent);
   }

   // Errors of children are never handled here.
   @Override
   public boolean handleChildError(Throwable error) {
      // Returning false leaves the child's error to the caller rather than marking it handled
      // here.
      return false;
   }
}
