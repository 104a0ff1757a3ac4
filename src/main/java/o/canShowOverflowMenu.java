package o;

import java.io.IOException;

/**
 * Holds the values captured for one callback; Instrument hands only the stored action and the
 * incoming object on, so the other fields are kept but unused here.
 */
public final class canShowOverflowMenu implements findItem.valueOf {
   public final getGravity.values gravityValues;
   public final compareTo handler;
   public final sort action;
   public final IOException error;
   public final boolean flag;

   public canShowOverflowMenu(getGravity.values gravityValues, compareTo handler, sort action, IOException error, boolean flag) {
      this.gravityValues = gravityValues;
      this.handler = handler;
      this.action = action;
      this.error = error;
      this.flag = flag;
   }

   @Override
   public void Instrument(Object gravity) {
      // The argument is cast to getGravity, so passing any other type throws ClassCastException.
      MenuPopupHelper$1.CampaignStorageManager$storage$2(this.action, (getGravity)gravity);
   }
}
