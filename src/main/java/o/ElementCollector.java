/*
 * Walks a jsoup tree depth first with NodeTraversor and adds each Element the evaluator accepts to
 * one shared Elements list, which collect returns in document order.
 */
package o;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.Elements;

/**
 * Collects every element in the tree below (and including) the given root that the evaluator matches.
 */
public class ElementCollector {

    public static Elements collect(final Evaluator metadata, final Element root) {
        final Elements elements = new Elements();
        NodeTraversor.traverse(new NodeVisitor(root, elements, metadata), root);
        return elements;
    }

    static class NodeVisitor implements org.jsoup.select.NodeVisitor {
        private final Element mRoot;
        private final Elements mElements;
        private final Evaluator mMetadata;

        NodeVisitor(final Element root, final Elements elements, final Evaluator metadata) {
            mRoot = root;
            mElements = elements;
            mMetadata = metadata;
        }

        @Override
        public void head(Node node, int depth) {
            if (node instanceof Element) {
                final Element el = (Element) node;
                // Each candidate is tested with the traversal root as context; the root itself is
                // visited too, so it can be collected.
                if (mMetadata.matches(mRoot, el)) {
                    mElements.add(el);
                }
            }
        }

        /**
         * Matches are recorded on entry, so nothing is needed on leaving a node.
         */
        @Override
        public void tail(Node node, int depth) {
            // No-op
        }
    }
}
