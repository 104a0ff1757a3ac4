/*
 * Registers DreamListCell with React Native as RNDDreamListCell and exports onBindIndex as a
 * bubbling event. React creates the cell first, then calls setBindings each time the bindings map
 * prop changes.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {
   private final ReactApplicationContext context;

   @Override
   protected DreamListCell createViewInstance(ThemedReactContext reactContext) {
      return new DreamListCell(reactContext);
   }

   @ReactProp(
      name = "bindings"
   )
   public final void setBindings(DreamListCell view, ReadableMap items) {
      // A null map is ignored, so the cell keeps the last binding it received.
      if (items != null) {
         view.setBinding(items);
      }

   }

   @Override
   public String getName() {
      return "RNDDreamListCell";
   }

   public final ReactApplicationContext getContext() {
      return this.context;
   }

   @Override
   public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
      // JS registers a handler for events named onBindIndex through an onBindIndex prop.
      return MapsKt.mapOf(TuplesKt.to("onBindIndex", MapsKt.mapOf(TuplesKt.to("phasedRegistrationNames", MapsKt.mapOf(TuplesKt.to("bubbled", "onBindIndex"))))));
   }

   public DreamListCellManager(ReactApplicationContext context) {
      super();
      this.context = context;
   }
}
