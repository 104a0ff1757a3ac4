/*
 * Declares only types: a Link is typed to Terminal, which yields its value through get(), and Leaf
 * is a PendingNode of Terminal.
 */
package o;

public interface ChainedSource extends TypedNode<Object> {

    public interface Link<P> extends TypedNode<Link.Terminal<P>> {

        public interface Terminal<P> extends Link<P>, TypedNode.Valued<Terminal<P>> {
            P get();
        }

        public interface Leaf<P> extends Link<P>, PendingNode<Terminal<P>> {
        }
    }
}
