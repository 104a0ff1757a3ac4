/*
 * Describes a device and app build as twelve values read through abstract getters and made through
 * a fluent Builder. builder() hands out a ClientInfoImpl.Builder, whose build() copies the values
 * set so far into an immutable ClientInfoImpl.
 */
package o;

public abstract class ClientInfo {

  /**
   * Each call gives a fresh builder with every field null, so any value left unset is null in the
   * built object.
   */
  public static Builder builder() {
    return new ClientInfoImpl.Builder();
  }

  public abstract Integer getSdkVersion();

  public abstract String getModel();

  public abstract String getHardware();

  public abstract String getDevice();

  public abstract String getProduct();

  public abstract String getOsBuild();

  public abstract String getManufacturer();

  public abstract String getFingerprint();

  public abstract String getLocale();

  public abstract String getCountry();

  public abstract String getMccMnc();

  public abstract String getApplicationBuild();

  /**
   * Setters return the builder so calls can chain; the implementation below rejects no value, null
   * included.
   */
  public abstract static class Builder {
    public abstract Builder setSdkVersion(Integer value);

    public abstract Builder setModel(String value);

    public abstract Builder setHardware(String value);

    public abstract Builder setDevice(String value);

    public abstract Builder setProduct(String value);

    public abstract Builder setOsBuild(String value);

    public abstract Builder setManufacturer(String value);

    public abstract Builder setFingerprint(String value);

    public abstract Builder setLocale(String value);

    public abstract Builder setCountry(String value);

    public abstract Builder setMccMnc(String value);

    public abstract Builder setApplicationBuild(String value);

    public abstract ClientInfo build();
  }
}
