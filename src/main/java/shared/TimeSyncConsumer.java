package shared;

import android.content.Context;
import android.text.format.DateFormat;

import io.reactivex.functions.Consumer;

/**
 * On each tick re-reads the device's 24-hour setting into TimeSync, so a change made in the system
 * settings while the app runs is picked up.
 */
public final class TimeSyncConsumer implements Consumer<Long> {
  private final Context context;

  public TimeSyncConsumer(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public void accept(Long tick) {
    TimeSync.setUse24HourFormat(DateFormat.is24HourFormat(context));
  }
}
