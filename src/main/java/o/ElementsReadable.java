package o;

import com.horcrux.svg.ElementType;
import com.horcrux.svg.PathElement;

/**
 * One element of an SVG shape's outline, its kind and its points, as CircleView lists them.
 */
public class ElementsReadable extends PathElement {
    public ElementsReadable(ElementType type, PathPoint[] points) {
        super(type, points);
    }
}
