/*
 * Analytics event that describes the device: board, build fields, screen layout, architecture,
 * density, emulator and root flags, chip details and user agent, each held in a wrapper object.
 * getProperties flattens these into a map keyed by property name plus a fixed eventName entry, and
 * it drops every optional field that is null. Screen layout, supported architecture and supported
 * density are required. The constructor rejects null for these three, and getProperties and
 * hashCode rely on that. equals and hashCode cover all twenty fields, so two events are equal only
 * when every field matches.
 */
package app;

import common.DensityType;
import common.QemuValue;
import kotlin.jvm.internal.Intrinsics;
import o.BoardString;
import o.DeviceArchString;
import o.EmulatorFlag;
import o.HardwareString;
import o.UserAgentString;
import o.ProductString;
import o.RootedFlag;
import o.DeviceScreenLayout;
import o.HostString;
import o.DisplayString;
import java.util.HashMap;
import java.util.Map;

public final class SplitAppInfo implements AnalyticsEvent {
   /**
    * Every field except the three checked in the constructor may be null, and a null field is then
    * left out of getProperties.
    */
   private final BoardString board;
   private final Bootloader bootloader;
   private final Brand brand;
   private final Device device;
   private final DeviceScreenLayout deviceScreenLayout;
   private final DeviceArchString deviceSupportedArch;
   private final DensityType deviceSupportedDensity;
   private final DisplayString display;
   private final Fingerprint fingerprint;
   private final HardwareString hardware;
   private final HostString host;
   private final EmulatorFlag isEmulator;
   private final RootedFlag isRooted;
   private final ManufacturerString manufacturer;
   private final ProductString product;
   private final QemuValue qemu;
   private final Sku sku;
   private final SocManufacturer socManufacturer;
   private final SocModelString socModel;
   private final UserAgentString userAgent;

   public SplitAppInfo(BoardString board, Bootloader bootloader, Brand brand, Device device, DeviceScreenLayout deviceScreenLayout, DeviceArchString deviceSupportedArch, DensityType deviceSupportedDensity, DisplayString display, Fingerprint fingerprint, HardwareString hardware, HostString host, EmulatorFlag isEmulator, RootedFlag isRooted, ManufacturerString manufacturer, ProductString product, QemuValue qemu, Sku sku, SocManufacturer socManufacturer, SocModelString socModel, UserAgentString userAgent) {
      // Only these three arguments are null-checked, and the reported names carry the same
      // underscore prefix as the toString labels; all other arguments are stored as given.
      Intrinsics.checkNotNullParameter(deviceScreenLayout, "_deviceScreenLayout");
      Intrinsics.checkNotNullParameter(deviceSupportedArch, "_deviceSupportedArch");
      Intrinsics.checkNotNullParameter(deviceSupportedDensity, "_deviceSupportedDensity");
      this.board = board;
      this.bootloader = bootloader;
      this.brand = brand;
      this.device = device;
      this.deviceScreenLayout = deviceScreenLayout;
      this.deviceSupportedArch = deviceSupportedArch;
      this.deviceSupportedDensity = deviceSupportedDensity;
      this.display = display;
      this.fingerprint = fingerprint;
      this.hardware = hardware;
      this.host = host;
      this.isEmulator = isEmulator;
      this.isRooted = isRooted;
      this.manufacturer = manufacturer;
      this.product = product;
      this.qemu = qemu;
      this.sku = sku;
      this.socManufacturer = socManufacturer;
      this.socModel = socModel;
      this.userAgent = userAgent;
   }

   @Override
   public Map<String, Object> getProperties() {
      // A new HashMap is built on each call, so callers may change it without touching this event;
      // HashMap keeps no insertion order, so consumers must not rely on key order.
      Map<String,Object> map = (Map)(new HashMap<Object,Object>());
      // The event name entry is always present; with every optional field null the map holds four
      // entries, eventName and the three required values.
      map.put("eventName", "SplitAppInfo");
      // Each optional field is read into a local, null-checked and then unwrapped, so the map
      // holds the inner value rather than the wrapper object.
      BoardString board = this.board;
      if (board != null) {
         map.put("board", board.getValue());
      }

      Bootloader bootloader = this.bootloader;
      if (bootloader != null) {
         map.put("bootloader", bootloader.getValue());
      }

      Brand brand = this.brand;
      if (brand != null) {
         map.put("brand", brand.getValue());
      }

      Device device = this.device;
      if (device != null) {
         map.put("device", device.getValue());
      }

      // The required fields are written without a null check because the constructor has already
      // rejected null for them.
      map.put("deviceScreenLayout", this.deviceScreenLayout.getValue());
      map.put("deviceSupportedArch", this.deviceSupportedArch.getValue());
      map.put("deviceSupportedDensity", this.deviceSupportedDensity.getValue());
      DisplayString display = this.display;
      if (display != null) {
         map.put("display", display.getValue());
      }

      Fingerprint fingerprint = this.fingerprint;
      if (fingerprint != null) {
         map.put("fingerprint", fingerprint.getValue());
      }

      HardwareString hardware = this.hardware;
      if (hardware != null) {
         map.put("hardware", hardware.getValue());
      }

      HostString host = this.host;
      if (host != null) {
         map.put("host", host.getValue());
      }

      EmulatorFlag isEmulator = this.isEmulator;
      if (isEmulator != null) {
         map.put("isEmulator", isEmulator.getValue());
      }

      RootedFlag isRooted = this.isRooted;
      if (isRooted != null) {
         // Unlike the other fields, the root flag is unwrapped through isRooted() instead of
         // getValue.
         map.put("isRooted", isRooted.isRooted());
      }

      ManufacturerString manufacturer = this.manufacturer;
      if (manufacturer != null) {
         map.put("manufacturer", manufacturer.getValue());
      }

      ProductString product = this.product;
      if (product != null) {
         map.put("product", product.getValue());
      }

      QemuValue qemu = this.qemu;
      if (qemu != null) {
         // qemu follows the same pattern as the o package wrappers, though its type comes from the
         // common package.
         map.put("qemu", qemu.getValue());
      }

      Sku sku = this.sku;
      if (sku != null) {
         map.put("sku", sku.getValue());
      }

      SocManufacturer socManufacturer = this.socManufacturer;
      if (socManufacturer != null) {
         map.put("socManufacturer", socManufacturer.getValue());
      }

      SocModelString socModel = this.socModel;
      if (socModel != null) {
         map.put("socModel", socModel.getValue());
      }

      UserAgentString userAgent = this.userAgent;
      if (userAgent != null) {
         // userAgent is the last optional entry; any new field needs its own guarded put here, as
         // well as entries in equals, hashCode and toString.
         map.put("userAgent", userAgent.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SplitAppInfo)) {
         return false;
      } else {
         SplitAppInfo info = (SplitAppInfo)other;
         // areEqual is null-safe on both sides, so two events that both lack the same optional
         // field still compare equal.
         return Intrinsics.areEqual(this.board, info.board)
               && Intrinsics.areEqual(this.bootloader, info.bootloader)
               && Intrinsics.areEqual(this.brand, info.brand)
               && Intrinsics.areEqual(this.device, info.device)
               && Intrinsics.areEqual(this.deviceScreenLayout, info.deviceScreenLayout)
               && Intrinsics.areEqual(this.deviceSupportedArch, info.deviceSupportedArch)
               && Intrinsics.areEqual(this.deviceSupportedDensity, info.deviceSupportedDensity)
               && Intrinsics.areEqual(this.display, info.display)
               && Intrinsics.areEqual(this.fingerprint, info.fingerprint)
               && Intrinsics.areEqual(this.hardware, info.hardware)
               && Intrinsics.areEqual(this.host, info.host)
               && Intrinsics.areEqual(this.isEmulator, info.isEmulator)
               && Intrinsics.areEqual(this.isRooted, info.isRooted)
               && Intrinsics.areEqual(this.manufacturer, info.manufacturer)
               && Intrinsics.areEqual(this.product, info.product)
               && Intrinsics.areEqual(this.qemu, info.qemu)
               && Intrinsics.areEqual(this.sku, info.sku)
               && Intrinsics.areEqual(this.socManufacturer, info.socManufacturer)
               && Intrinsics.areEqual(this.socModel, info.socModel)
               && Intrinsics.areEqual(this.userAgent, info.userAgent);
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order with a multiplier of 31, and a null field counts as
      // 0; int overflow wraps silently.
      int result = this.board == null ? 0 : this.board.hashCode();
      result = result * 31 + (this.bootloader == null ? 0 : this.bootloader.hashCode());
      result = result * 31 + (this.brand == null ? 0 : this.brand.hashCode());
      result = result * 31 + (this.device == null ? 0 : this.device.hashCode());
      // Example: with every optional field null and required hashes a, b, c, the running value
      // goes 0, a, a*31+b, (a*31+b)*31+c, and each of the thirteen later null fields then
      // multiplies it by 31.
      result = result * 31 + this.deviceScreenLayout.hashCode();
      result = result * 31 + this.deviceSupportedArch.hashCode();
      result = result * 31 + this.deviceSupportedDensity.hashCode();
      result = result * 31 + (this.display == null ? 0 : this.display.hashCode());
      result = result * 31 + (this.fingerprint == null ? 0 : this.fingerprint.hashCode());
      result = result * 31 + (this.hardware == null ? 0 : this.hardware.hashCode());
      result = result * 31 + (this.host == null ? 0 : this.host.hashCode());
      result = result * 31 + (this.isEmulator == null ? 0 : this.isEmulator.hashCode());
      result = result * 31 + (this.isRooted == null ? 0 : this.isRooted.hashCode());
      result = result * 31 + (this.manufacturer == null ? 0 : this.manufacturer.hashCode());
      result = result * 31 + (this.product == null ? 0 : this.product.hashCode());
      result = result * 31 + (this.qemu == null ? 0 : this.qemu.hashCode());
      result = result * 31 + (this.sku == null ? 0 : this.sku.hashCode());
      result = result * 31 + (this.socManufacturer == null ? 0 : this.socManufacturer.hashCode());
      result = result * 31 + (this.socModel == null ? 0 : this.socModel.hashCode());
      result = result * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // StringBuilder.append prints a null field as the text null, so optional fields never throw
      // here; every label puts an underscore before the field name.
      StringBuilder builder = new StringBuilder();
      builder.append("SplitAppInfo(_board=").append(this.board);
      builder.append(", _bootloader=").append(this.bootloader);
      builder.append(", _brand=").append(this.brand);
      builder.append(", _device=").append(this.device);
      builder.append(", _deviceScreenLayout=").append(this.deviceScreenLayout);
      builder.append(", _deviceSupportedArch=").append(this.deviceSupportedArch);
      builder.append(", _deviceSupportedDensity=").append(this.deviceSupportedDensity);
      builder.append(", _display=").append(this.display);
      builder.append(", _fingerprint=").append(this.fingerprint);
      builder.append(", _hardware=").append(this.hardware);
      builder.append(", _host=").append(this.host);
      builder.append(", _isEmulator=").append(this.isEmulator);
      builder.append(", _isRooted=").append(this.isRooted);
      builder.append(", _manufacturer=").append(this.manufacturer);
      builder.append(", _product=").append(this.product);
      builder.append(", _qemu=").append(this.qemu);
      builder.append(", _sku=").append(this.sku);
      builder.append(", _socManufacturer=").append(this.socManufacturer);
      builder.append(", _socModel=").append(this.socModel);
      builder.append(", _userAgent=").append(this.userAgent);
      // The closing parenthesis ends the single-line form.
      builder.append(')');
      return builder.toString();
   }
}
