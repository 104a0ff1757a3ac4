/*
 * Declares ActionBarDrawableToggle, a class with no constructor parameters or members.
 */
package o

class ActionBarDrawableToggle
