/*
 * Wraps one HardwareConfig and writes each setting straight into it, returning itself so calls
 * chain. The interface's setEnabled and setTimeout forward to the typed withEnabled and
 * withTimeout, and getCount reads back from that same config.
 */
package o;

import java.util.concurrent.TimeUnit;

public class HardwareConfigBuilder implements ConfigBuilder {
   private final HardwareConfig hardware;

   @Override
   public BaseConfigBuilder setEnabled(boolean enabled) {
      return this.withEnabled(enabled);
   }

   @Override
   public BaseConfigBuilder setTimeout(long timeout, TimeUnit unit) {
      return this.withTimeout(timeout, unit);
   }

   /**
    * The builder keeps the given config and changes it in place, so its changes show up in that
    * object.
    */
   HardwareConfigBuilder(HardwareConfig hardware) {
      this.hardware = hardware;
   }

   public HardwareConfigBuilder withEnabled(boolean enabled) {
      this.hardware.setEnabled(enabled);
      return this;
   }

   @Override
   public int getCount() {
      return this.hardware.getCount();
   }

   public HardwareConfigBuilder withTimeout(long timeout, TimeUnit unit) {
      this.hardware.setTimeout(timeout, unit);
      return this;
   }
}
