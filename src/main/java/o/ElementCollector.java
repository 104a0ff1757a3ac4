package o;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Collects every element in the tree below (and including) the given root that the evaluator matches.
 */
public class ElementCollector {

    /**
     * Matches come back in document order, because each element is tested on entry, before its
     * children. The root itself is included when it matches.
     */
    public static Elements collect(final ElementEvaluator metadata, final Element root) {
        final Elements elements = new Elements();
        NodeTreeWalker.traverse(new NodeVisitor(root, elements, metadata), root);
        return elements;
    }

    static class NodeVisitor implements TreeVisitor {
        private final Element mRoot;
        private final Elements mElements;
        private final ElementEvaluator mMetadata;

        NodeVisitor(final Element root, final Elements elements, final ElementEvaluator metadata) {
            mRoot = root;
            mElements = elements;
            mMetadata = metadata;
        }

        @Override
        public void head(TreeNode node, int depth) {
            // Text and other non-element nodes are skipped. The root goes to every match call so
            // the evaluator can judge an element relative to it.
            if (node instanceof Element) {
                final Element el = (Element) node;
                if (mMetadata.matches(mRoot, el)) {
                    mElements.add(el);
                }
            }
        }

        @Override
        public void tail(TreeNode node, int depth) {
            // No-op
        }
    }
}
