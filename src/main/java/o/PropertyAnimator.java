/*
 * Reports whether it is running and builds an Animation that drives a given FloatProperty.
 */
package o;

import android.util.FloatProperty;
import android.view.animation.Animation;

public interface PropertyAnimator {

    public boolean isRunning();

    public Animation animate(FloatProperty property);

}
