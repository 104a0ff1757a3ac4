/*
 * Routes React Native property updates for an SVG view to typed setters on its view manager.
 * setProperty first maps the property name to a small index by switching on its hash code and
 * confirming with equals. A second switch then converts the raw value into the type each setter
 * takes, substituting a default for most properties when the value is null. Length-like properties
 * accept either a String or a Double, and any name not matched here falls through to
 * BaseViewManagerDelegate so its own properties keep their base handling.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * U must implement both BaseViewManagerInterface and SvgRectManagerInterface because setProperty
 * casts mViewManager to each: opacity goes to the base interface and every other handled property
 * to the rect interface.
 */
public class SvgViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & SvgRectManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
   /**
    * The manager is kept by the base class as mViewManager, which every setter call below goes
    * through.
    */
   public SvgViewManagerDelegate(U viewManager) {
      super(viewManager);
   }

   /**
    * Each case casts value to the type its setter expects, so a non-null value of another type,
    * such as an Integer for opacity or a Double for name, throws ClassCastException rather than
    * being converted.
    */
   public void setProperty(T view, String propName, Object value) {
      // Fallback used only when the responsible value is null; nothing reassigns it, so it is
      // always false.
      boolean defaultResponsible = false;
      // Stays -1 for unknown names and for a name whose hash matches a listed one but whose text
      // differs; -1 sends the second switch to the base delegate.
      byte index = -1;
      // Switching on hashCode narrows to one candidate name cheaply, and the equals check in each
      // case is required because distinct strings can share a hash. The constants are the
      // String.hashCode values of the compared names, so renaming a property means changing both
      // the constant and the literal together.
      switch(propName.hashCode()) {
      case -1267206133:
         if(propName.equals("opacity")) {
            index = 0;
         }
         break;
      case -1221029593:
         if(propName.equals("height")) {
            index = 1;
         }
         break;
      case -1081239615:
         if(propName.equals("matrix")) {
            index = 2;
         }
         break;
      case -993894751:
         if(propName.equals("propList")) {
            index = 3;
         }
         break;
      case -933864895:
         if(propName.equals("markerEnd")) {
            index = 4;
         }
         break;
      case -933857362:
         if(propName.equals("markerMid")) {
            index = 5;
         }
         break;
      case -891980232:
         if(propName.equals("stroke")) {
            index = 6;
         }
         break;
      case -729118945:
         if(propName.equals("fillRule")) {
            index = 7;
         }
         break;
      case -416535885:
         if(propName.equals("strokeOpacity")) {
            index = 8;
         }
         break;
      case -293492298:
         if(propName.equals("pointerEvents")) {
            index = 9;
         }
         break;
      case -53677816:
         if(propName.equals("fillOpacity")) {
            index = 10;
         }
         break;
      case -44578051:
         if(propName.equals("strokeDashoffset")) {
            index = 11;
         }
         break;
      // A one-character name hashes to its character code, so "x" gives 120; a two-character name
      // hashes to 31 times the first code plus the second, so "rx" gives 114 * 31 + 120 = 3654.
      case 120:
         if(propName.equals("x")) {
            index = 12;
         }
         break;
      case 121:
         if(propName.equals("y")) {
            index = 13;
         }
         break;
      case 3654:
         if(propName.equals("rx")) {
            index = 14;
         }
         break;
      case 3655:
         if(propName.equals("ry")) {
            index = 15;
         }
         break;
      case 3143043:
         if(propName.equals("fill")) {
            index = 16;
         }
         break;
      case 3344108:
         if(propName.equals("mask")) {
            index = 17;
         }
         break;
      case 3373707:
         if(propName.equals("name")) {
            index = 18;
         }
         break;
      case 78845486:
         if(propName.equals("strokeMiterlimit")) {
            index = 19;
         }
         break;
      case 104482996:
         if(propName.equals("vectorEffect")) {
            index = 20;
         }
         break;
      case 113126854:
         if(propName.equals("width")) {
            index = 21;
         }
         break;
      case 217109576:
         if(propName.equals("markerStart")) {
            index = 22;
         }
         break;
      case 401643183:
         if(propName.equals("strokeDasharray")) {
            index = 23;
         }
         break;
      case 917656469:
         if(propName.equals("clipPath")) {
            index = 24;
         }
         break;
      case 917735020:
         if(propName.equals("clipRule")) {
            index = 25;
         }
         break;
      case 1027575302:
         if(propName.equals("strokeLinecap")) {
            index = 26;
         }
         break;
      case 1671764162:
         if(propName.equals("display")) {
            index = 27;
         }
         break;
      case 1790285174:
         if(propName.equals("strokeLinejoin")) {
            index = 28;
         }
         break;
      case 1847674614:
         if(propName.equals("responsible")) {
            index = 29;
         }
         break;
      case 1924065902:
         if(propName.equals("strokeWidth")) {
            index = 30;
         }
      }

      // Second dispatch on the resolved index; each case chooses the setter overload and the null
      // default for one property.
      switch(index) {
      // Opacity is the only property sent to the base view manager interface; a null value resets
      // it to 1.0.
      case 0:
         ((BaseViewManagerInterface)this.mViewManager).setOpacity(view, value != null?((Double)value).floatValue():1.0F);
         break;
      case 1:
         // Length properties (height, x, y, rx, ry, width) pick the String or Double overload by
         // runtime type; any other value, null included, calls the Double overload with null.
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setHeight(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setHeight(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setHeight(view, (Double)null);
            break;
         }
      case 2:
         ((SvgRectManagerInterface)this.mViewManager).setMatrix(view, (ReadableArray)value);
         break;
      case 3:
         ((SvgRectManagerInterface)this.mViewManager).setPropList(view, (ReadableArray)value);
         break;
      case 4:
         ((SvgRectManagerInterface)this.mViewManager).setMarkerEnd(view, value != null?(String)value:null);
         break;
      case 5:
         ((SvgRectManagerInterface)this.mViewManager).setMarkerMid(view, value != null?(String)value:null);
         break;
      case 6:
         ((SvgRectManagerInterface)this.mViewManager).setStroke(view, (ReadableMap)value);
         break;
      case 7:
         ((SvgRectManagerInterface)this.mViewManager).setFillRule(view, value != null?((Double)value).intValue():1);
         break;
      case 8:
         ((SvgRectManagerInterface)this.mViewManager).setStrokeOpacity(view, value != null?((Double)value).floatValue():1.0F);
         break;
      case 9:
         ((SvgRectManagerInterface)this.mViewManager).setPointerEvents(view, value != null?(String)value:null);
         break;
      case 10:
         ((SvgRectManagerInterface)this.mViewManager).setFillOpacity(view, value != null?((Double)value).floatValue():1.0F);
         break;
      case 11:
         ((SvgRectManagerInterface)this.mViewManager).setStrokeDashoffset(view, value != null?((Double)value).floatValue():0.0F);
         break;
      case 12:
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setX(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setX(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setX(view, (Double)null);
            break;
         }
      case 13:
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setY(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setY(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setY(view, (Double)null);
            break;
         }
      case 14:
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setRx(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setRx(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setRx(view, (Double)null);
            break;
         }
      case 15:
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setRy(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setRy(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setRy(view, (Double)null);
            break;
         }
      case 16:
         ((SvgRectManagerInterface)this.mViewManager).setFill(view, (ReadableMap)value);
         break;
      case 17:
         ((SvgRectManagerInterface)this.mViewManager).setMask(view, value != null?(String)value:null);
         break;
      case 18:
         ((SvgRectManagerInterface)this.mViewManager).setName(view, value != null?(String)value:null);
         break;
      case 19:
         ((SvgRectManagerInterface)this.mViewManager).setStrokeMiterlimit(view, value != null?((Double)value).floatValue():0.0F);
         break;
      case 20:
         ((SvgRectManagerInterface)this.mViewManager).setVectorEffect(view, value != null?((Double)value).intValue():0);
         break;
      case 21:
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setWidth(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setWidth(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setWidth(view, (Double)null);
            break;
         }
      case 22:
         ((SvgRectManagerInterface)this.mViewManager).setMarkerStart(view, value != null?(String)value:null);
         break;
      case 23:
         // strokeDasharray accepts a String or a ReadableArray; for any other value, null
         // included, no setter is called at all, so the manager is not notified of the change.
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setStrokeDasharray(view, (String)value);
            break;
         } else if(value instanceof ReadableArray) {
            ((SvgRectManagerInterface)this.mViewManager).setStrokeDasharray(view, (ReadableArray)value);
            break;
         } else {
            break;
         }
      case 24:
         ((SvgRectManagerInterface)this.mViewManager).setClipPath(view, value != null?(String)value:null);
         break;
      case 25:
         ((SvgRectManagerInterface)this.mViewManager).setClipRule(view, value != null?((Double)value).intValue():0);
         break;
      case 26:
         ((SvgRectManagerInterface)this.mViewManager).setStrokeLinecap(view, value != null?((Double)value).intValue():0);
         break;
      case 27:
         ((SvgRectManagerInterface)this.mViewManager).setDisplay(view, value != null?(String)value:null);
         break;
      case 28:
         ((SvgRectManagerInterface)this.mViewManager).setStrokeLinejoin(view, value != null?((Double)value).intValue():0);
         break;
      case 29:
         ((SvgRectManagerInterface)this.mViewManager).setResponsible(view, value != null?((Boolean)value).booleanValue():defaultResponsible);
         break;
      case 30:
         // strokeWidth is the only length property with a non-null fallback: a value that is
         // neither String nor Double, null included, sets the string "1" instead of a null Double.
         if(value instanceof String) {
            ((SvgRectManagerInterface)this.mViewManager).setStrokeWidth(view, (String)value);
            break;
         } else if(value instanceof Double) {
            ((SvgRectManagerInterface)this.mViewManager).setStrokeWidth(view, (Double)value);
            break;
         } else {
            ((SvgRectManagerInterface)this.mViewManager).setStrokeWidth(view, "1");
            break;
         }
      // Reached when index is still -1, so any name not listed above is handled by
      // BaseViewManagerDelegate.
      default:
         super.setProperty(view, propName, value);
      }

   }
}
