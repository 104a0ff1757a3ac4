/*
 * Fixes Contract to Any and adds ContractMarker, with an empty Defaults class.
 */
package o

interface AnyContract : Contract<Any>, ContractMarker {
    class Defaults
}
