package o;

import com.horcrux.svg.PathElement;

/**
 * A point of an SVG shape's outline (react-native-svg's point).
 */
public class PathPoint extends PathElement.Point {
    public PathPoint(double x, double y) {
        super(x, y);
    }
}
