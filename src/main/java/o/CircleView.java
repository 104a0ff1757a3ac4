/*
 * Renders an SVG circle from three lengths: centre x, centre y and radius. Each setter stores the
 * length and requests a redraw, and getPath builds the drawn Path. getPath also replaces the
 * inherited elements list with a four-segment outline of the same circle.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.ElementType;
import com.horcrux.svg.RenderableView;
import com.horcrux.svg.SVGLength;

import java.util.ArrayList;

public class CircleView extends RenderableView {
    private SVGLength cx;
    private SVGLength cy;
    private SVGLength radius;

    public CircleView(ReactContext reactContext) {
        super(reactContext);
    }

    /**
     * The Dynamic and Double overloads build the length with SVGLength.invoke. The String overload
     * uses SVGLength.CampaignStorageManager$storage$2. The same split holds for cy and r.
     */
    public void setCx(Dynamic dynamic) {
        this.cx = SVGLength.invoke(dynamic);
        invalidate();
    }

    public void setCx(String str) {
        this.cx = SVGLength.CampaignStorageManager$storage$2(str);
        invalidate();
    }

    public void setCx(Double d) {
        this.cx = SVGLength.invoke(d);
        invalidate();
    }

    public void setCy(Dynamic dynamic) {
        this.cy = SVGLength.invoke(dynamic);
        invalidate();
    }

    public void setCy(String str) {
        this.cy = SVGLength.CampaignStorageManager$storage$2(str);
        invalidate();
    }

    public void setCy(Double d) {
        this.cy = SVGLength.invoke(d);
        invalidate();
    }

    public void setR(Dynamic dynamic) {
        this.radius = SVGLength.invoke(dynamic);
        invalidate();
    }

    public void setR(String str) {
        this.radius = SVGLength.CampaignStorageManager$storage$2(str);
        invalidate();
    }

    public void setR(Double d) {
        this.radius = SVGLength.invoke(d);
        invalidate();
    }

    @Override
    public Path getPath(Canvas canvas, Paint paint) {
        Path path = new Path();
        // The inherited relativeOnWidth, relativeOnHeight and relativeOnOther helpers resolve the
        // stored lengths.
        double relativeOnWidth = relativeOnWidth(this.cx);
        double relativeOnHeight = relativeOnHeight(this.cy);
        double relativeOnOther = relativeOnOther(this.radius);
        path.addCircle((float) relativeOnWidth, (float) relativeOnHeight, (float) relativeOnOther, Path.Direction.CW);
        // Approximate the circle as a diamond through its top, right, bottom and left points.
        this.elements = new ArrayList<>();
        // For cx=10, cy=20, r=5 the outline moves to (10,15), then runs lines to (15,20), (10,25)
        // and (5,20) and back to (10,15). Each line element holds its start and end point. The
        // Path that is actually drawn is the true clockwise circle.
        this.elements.add(new ElementsReadable(ElementType.kCGPathElementMoveToPoint, new PathPoint[]{new PathPoint(relativeOnWidth, relativeOnHeight - relativeOnOther)}));
        this.elements.add(new ElementsReadable(ElementType.kCGPathElementAddLineToPoint, new PathPoint[]{new PathPoint(relativeOnWidth, relativeOnHeight - relativeOnOther), new PathPoint(relativeOnWidth + relativeOnOther, relativeOnHeight)}));
        this.elements.add(new ElementsReadable(ElementType.kCGPathElementAddLineToPoint, new PathPoint[]{new PathPoint(relativeOnWidth + relativeOnOther, relativeOnHeight), new PathPoint(relativeOnWidth, relativeOnHeight + relativeOnOther)}));
        this.elements.add(new ElementsReadable(ElementType.kCGPathElementAddLineToPoint, new PathPoint[]{new PathPoint(relativeOnWidth, relativeOnHeight + relativeOnOther), new PathPoint(relativeOnWidth - relativeOnOther, relativeOnHeight)}));
        this.elements.add(new ElementsReadable(ElementType.kCGPathElementAddLineToPoint, new PathPoint[]{new PathPoint(relativeOnWidth - relativeOnOther, relativeOnHeight), new PathPoint(relativeOnWidth, relativeOnHeight - relativeOnOther)}));
        return path;
    }
}
