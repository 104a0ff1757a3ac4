/*
 * Declares the class ValueWrappers, which has no members and no behaviour.
 */
package o

class ValueWrappers
