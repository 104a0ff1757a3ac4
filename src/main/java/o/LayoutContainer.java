/*
 * Contract for a flex-layout container, so that layout code can read its children, padding, flex
 * direction and line-size limits, measure and attach child views, and store the list of FlexLine
 * objects it computes.
 */
package o;

import com.google.android.flexbox.FlexLine;
import android.view.View;

import java.util.List;

public interface LayoutContainer {
    void addFlexItem(FlexLine flexLine);

    void attachView(int i, View view);

    int getChildCount();

    View getChildAt(int i);

    int getChildMeasuredSize(int i, int i2, int i3);

    int getFlexDirection();

    View getFlexItemView(int i);

    int getFlexItemCount();

    int getFlexItemsTotal();

    int getFlexLineCount();

    int getFlexLineLength(int i, int i2, int i3);

    List<FlexLine> getFlexLines();

    boolean getInfo();

    int getLargestMainSize();

    int getMaxLineSize();

    int getMinLineSize();

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getViewSize(View view, int i, int i2);

    int indexOfView(View view);

    void measureChild(View view, int i, int i2, FlexLine flexLine);

    void setFlexLines(List<FlexLine> list);
}
