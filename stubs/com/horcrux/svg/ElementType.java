// Stand-in for react-native-svg's ElementType (an npm package, not served as a Maven artifact):
// the kinds of path element an SVG shape lists.
package com.horcrux.svg;

public enum ElementType {
    kCGPathElementAddCurveToPoint,
    kCGPathElementAddQuadCurveToPoint,
    kCGPathElementMoveToPoint,
    kCGPathElementAddLineToPoint,
    kCGPathElementCloseSubpath
}
