/*
 * Data-binding adapter that pushes a followUnFollowData value into a FollowUnFollowComponent.
 */
package o;

import androidx.databinding.BindingAdapter;

import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import shared.FollowUnFollowData;

public final class FollowUnFollowBinding {
    @BindingAdapter({"followUnFollowData"})
    public static final void setFollowUnFollowData(FollowUnFollowComponent followUnFollowComponent, FollowUnFollowData data) {
        // A null value or null view leaves the component's current data as it was instead of
        // clearing it.
        if (data != null && followUnFollowComponent != null) {
            followUnFollowComponent.setData(data);
        }
    }
}
