/*
 * A plain React view group carrying one boolean, conditional, which DreamListConditionalManager
 * sets from JS; it adds no layout or drawing of its own.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

public final class DreamListConditional extends ReactViewGroup {
   private boolean conditional;
   /**
    * Component name read by the manager's getName, so the registered name is defined in one place.
    */
   private static String viewName = "RNDDreamListConditional";
   public static final DreamListConditional.Companion companion = new DreamListConditional.Companion((byte) 0);

   public final boolean getConditional() {
      return this.conditional;
   }

   public final void setConditional(boolean conditional) {
      this.conditional = conditional;
   }

   public DreamListConditional(Context context) {
      super(context);
   }

   public static final String getViewName() {
      return viewName;
   }

   /**
    * Only forwards to the static getter; the byte constructor builds the single shared instance.
    */
   public static final class Companion {
      public static String getViewName() {
         return DreamListConditional.getViewName();
      }

      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
