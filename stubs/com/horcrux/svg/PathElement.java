// Stand-in for react-native-svg's PathElement and Point (an npm package, not served as a Maven
// artifact): one element of a shape's outline, its kind and its points.
package com.horcrux.svg;

public class PathElement {
    public final ElementType type;
    public final Point[] points;

    public PathElement(ElementType type, Point[] points) {
        this.type = type;
        this.points = points;
    }

    public static class Point {
        public final double x;
        public final double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
