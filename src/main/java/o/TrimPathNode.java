package o;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim path and relays their changes to its own
 * listeners.
 */
public class TrimPathNode implements ContentNode, KeyframeAnimation.Listener {
   private final List<KeyframeAnimation.Listener> listeners = new ArrayList<KeyframeAnimation.Listener>();
   private final String name;
   private final boolean hidden;
   private final ShapeTrimPath.Type type;
   private final KeyframeAnimation<?, Float> start;
   private final KeyframeAnimation<?, Float> end;
   private final KeyframeAnimation<?, Float> offset;

   public TrimPathNode(AnimationLayer container, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      this.start = trimPath.getStart().createAnimation();
      this.end = trimPath.getEnd().createAnimation();
      this.offset = trimPath.getOffset().createAnimation();
      // All three animations go to the container, and this node listens to each, so a change in
      // any of them reaches onValueChanged.
      container.addAnimation(this.start);
      container.addAnimation(this.end);
      container.addAnimation(this.offset);
      this.start.addListener(this);
      this.end.addListener(this);
      this.offset.addListener(this);
   }

   @Override
   public void setContents(List<ContentNode> oldSiblings, List<ContentNode> newSiblings) {
   }

   // Forwards a change of any trim animation to the registered listeners.
   @Override
   public void onValueChanged() {
      // Size is read again on each pass, so a listener added during notification is also called in
      // the same pass.
      for(int i = 0; i < this.listeners.size(); ++i) {
         this.listeners.get(i).onValueChanged();
      }

   }

   @Override
   public String getName() {
      return this.name;
   }

   /**
    * Duplicates are not filtered, so a listener added twice is notified twice.
    */
   void addListener(KeyframeAnimation.Listener listener) {
      this.listeners.add(listener);
   }

   ShapeTrimPath.Type getTrimType() {
      return this.type;
   }

   public KeyframeAnimation<?, Float> getStart() {
      return this.start;
   }

   public KeyframeAnimation<?, Float> getEnd() {
      return this.end;
   }

   public KeyframeAnimation<?, Float> getOffset() {
      return this.offset;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
