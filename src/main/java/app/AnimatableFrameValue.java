/*
 * Holds a list of keyframes; createAnimation wraps the same frames in a new FrameValueAnimation.
 */
package app;

import java.util.List;

public class AnimatableFrameValue extends FrameValueBase<FrameValue, FrameValue> {
    public AnimatableFrameValue(List<Frame<FrameValue>> list) {
        super(list);
    }

    @Override
    public FrameAnimation<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(this.frames);
    }
}
