/*
 * Declares AppCompatHelper7, a class with no constructor parameters or members.
 */
package o

class AppCompatHelper7
