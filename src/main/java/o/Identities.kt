/*
 * Declares an empty class named Identities, with no members.
 */
package o

class Identities
