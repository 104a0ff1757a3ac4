/*
 * Declares an empty class with no members.
 */
package o

class Get
