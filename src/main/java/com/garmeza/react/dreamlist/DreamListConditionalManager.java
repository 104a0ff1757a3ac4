/*
 * Registers DreamListConditional with React Native and copies the conditional prop onto each view.
 * The component name is read from DreamListConditional, so changing it there also changes the name
 * JS must use.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {
   private final ReactApplicationContext context;

   @Override
   protected DreamListConditional createViewInstance(ThemedReactContext reactContext) {
      return new DreamListConditional(reactContext);
   }

   @ReactProp(
      name = "conditional"
   )
   public final void setConditional(DreamListConditional view, boolean conditional) {
      // The flag is only stored on the view; this manager does not request a relayout when it
      // changes.
      view.setConditional(conditional);
   }

   @Override
   public String getName() {
      return DreamListConditional.Companion.getViewName();
   }

   public final ReactApplicationContext getContext() {
      return this.context;
   }

   public DreamListConditionalManager(ReactApplicationContext context) {
      super();
      this.context = context;
   }
}
