/*
 * Supplies the current time as a Long through now.
 */
package o

interface TimeSource {
    fun now(): Long
}
