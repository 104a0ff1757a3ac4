/*
 * Declares an empty interface whose only member is a nested, empty Defaults class.
 */
package o

interface FunctionApply {

    class Defaults
}
