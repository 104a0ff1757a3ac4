/*
 * Builds a CancellationException that carries both a message and a cause, since its constructor
 * accepts only a message.
 */
package common;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
   public static final CancellationException create(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }
}
