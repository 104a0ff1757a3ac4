/*
 * Combines ValueNode<Any> and Node, adding only an empty nested Defaults class.
 */
package o

interface ObjectNode : ValueNode<Any>, Node {

    class Defaults
}
