// Stand-in for the scalable video view library's pivot points (not served by any registry): the
// nine points of a view that o.ScaleMatrixCalculator scales about.
package com.yqritc.scalablevideoview;

public enum PivotPoint {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM,
    CENTER_TOP, CENTER, CENTER_BOTTOM,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
