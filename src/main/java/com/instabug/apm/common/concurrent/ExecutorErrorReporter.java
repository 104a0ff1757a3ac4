package com.instabug.apm.common.concurrent;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.concurrent.ExecutionException;

/**
 * Helpers for logging and reporting errors raised by the ordered executor.
 *
 * <p>
 * Logs via {@link com.instabug.apm.di.ServiceLocator#getApmLogger()} and reports non-fatal diagnostics through
 * {@link com.instabug.library.diagnostics.IBGDiagnostics}.
 * </p>
 */
public abstract class ExecutorErrorReporter {

	/**
	 * Logs and reports a non-fatal diagnostic for an error captured from executor work.
	 *
	 * @param error the executor-related error to log and report
	 */
	public static void reportError(Throwable error) {
		logError(error);
	}

	private static String describeExecutor() {
		// Runs on the calling thread, so the name shown is the thread that caught the error.
		return "ordered executor(" + Thread.currentThread().getName() + ')';
	}

	/**
	 * Maps an executor failure to a message and reports diagnostics.
	 */
	private static void logError(Throwable error) {
		InternalLogger logger = ServiceLocator.getApmLogger();

		// An interrupt is only logged as a warning and is never reported as a non-fatal
		// diagnostic.
		if (error instanceof InterruptedException) {
			String log = describeExecutor() + " has been interrupted";
			logger.logWarning(log);
			return;
		}

		String message;
		if (error instanceof ExecutionException) {
			message = describeExecutor() + " encountered execution error: " + error.getMessage();
		} else if (error instanceof OutOfMemoryError) {
			message = describeExecutor() + " encountered an OOM error";
		} else {
			message = describeExecutor() + " encountered an error " + error.getMessage();
		}

		logAndReport(logger, message, error);
	}

	private static void logAndReport(InternalLogger logger, String logMessage, Throwable exception) {
		logger.logError(logMessage, exception);

		IBGDiagnostics.reportNonFatal(exception, logMessage);
	}
}
