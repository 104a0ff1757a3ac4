/*
 * Base for animatable values backed by a keyframe list: the list is stored as given and answers
 * the keyframe queries, while the remaining interface methods are left to subclasses.
 */
package app;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

abstract class BaseKeyframeValue<V, O> implements AnimatableValue<V, O> {

    final List<Keyframe<V>> items;

    BaseKeyframeValue(List<Keyframe<V>> list) {
        this.items = list;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.items;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static, and so does a list of exactly one keyframe that is
        // itself static; two or more keyframes are never static, even if their values match.
        return this.items.isEmpty() || (this.items.size() == 1 && this.items.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // With no keyframes nothing is appended, so the result has no "values=" prefix at all.
        if (!this.items.isEmpty()) {
            stringBuilder.append("values=");
            stringBuilder.append(Arrays.toString(this.items.toArray()));
        }
        return stringBuilder.toString();
    }
}
