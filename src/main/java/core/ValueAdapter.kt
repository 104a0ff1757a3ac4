/*
 * Combines NNAPIFlags over Any, AdapterContract and AdapterExtension, and nests an empty
 * Converters class.
 */
package core

import o.NNAPIFlags

interface ValueAdapter : NNAPIFlags<Any>, AdapterContract, AdapterExtension {
    class Converters
}
