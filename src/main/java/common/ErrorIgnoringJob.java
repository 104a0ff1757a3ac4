package common;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

final class ErrorIgnoringJob extends JobImpl {
   public ErrorIgnoringJob(Job parent) {
      super(parent);
   }

   // Errors of children are never handled here.
   @Override
   public boolean childCancelled(Throwable error) {
      // Returning false leaves the child's error to the caller rather than marking it handled
      // here.
      return false;
   }
}
