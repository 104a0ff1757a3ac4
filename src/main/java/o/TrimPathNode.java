/*
 * Holds a trim path's start, end and offset animations, built from a ShapeTrimPath and owned by
 * the given layer. The node listens to all three, and any change is passed on to the listeners
 * added through addListener. Nothing else is recomputed here, since consumers read the current
 * values through the getters.
 */
package o;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathNode implements Content, BaseKeyframeAnimation.AnimationListener {
   /**
    * Listeners are notified in the order they were added, and one added twice is notified twice.
    */
   private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<BaseKeyframeAnimation.AnimationListener>();
   private final String name;
   private final boolean hidden;
   private final ShapeTrimPath.Type type;
   private final BaseKeyframeAnimation<?, Float> start;
   private final BaseKeyframeAnimation<?, Float> end;
   private final BaseKeyframeAnimation<?, Float> offset;

   /**
    * Each animation is first added to the container layer and then given this node as its update
    * listener, so a change in any of the three reaches onValueChanged.
    */
   public TrimPathNode(BaseLayer container, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      this.start = trimPath.getStart().createAnimation();
      this.end = trimPath.getEnd().createAnimation();
      this.offset = trimPath.getOffset().createAnimation();
      container.addAnimation(this.start);
      container.addAnimation(this.end);
      container.addAnimation(this.offset);
      this.start.addUpdateListener(this);
      this.end.addUpdateListener(this);
      this.offset.addUpdateListener(this);
   }

   /**
    * Sibling contents are ignored; the node keeps no references to them.
    */
   @Override
   public void setContents(List<Content> oldSiblings, List<Content> newSiblings) {
   }

   // Forwards a change of any trim animation to the registered listeners.
   @Override
   public void onValueChanged() {
      // The size is read again on each pass, so a listener added during notification is also
      // called in the same pass.
      for(int i = 0; i < this.listeners.size(); ++i) {
         this.listeners.get(i).onValueChanged();
      }

   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * There is no duplicate check, and listeners cannot be removed through this class.
    */
   void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   ShapeTrimPath.Type getTrimType() {
      return this.type;
   }

   /**
    * The getters return the live animation objects held in the fields, so callers see their
    * current progress and values.
    */
   public BaseKeyframeAnimation<?, Float> getStart() {
      return this.start;
   }

   public BaseKeyframeAnimation<?, Float> getEnd() {
      return this.end;
   }

   public BaseKeyframeAnimation<?, Float> getOffset() {
      return this.offset;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
