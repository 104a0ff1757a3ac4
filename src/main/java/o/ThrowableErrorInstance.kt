/*
 * Joins error recovery over Throwable errors with ErrorSupport in one interface.
 */
package o

internal interface ThrowableErrorInstance : ErrorRecovery<Any, Throwable>, ErrorSupport
