/*
 * Declares the class IteratorFolding, which has no members and no behaviour.
 */
package o

class IteratorFolding
