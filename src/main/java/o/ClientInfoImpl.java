/*
 * Stores the twelve device and build values of a ClientInfo in final fields, set once through a
 * private constructor that only the nested Builder calls. equals accepts any ClientInfo and
 * compares field by field through its getters, treating two nulls as equal. hashCode folds the
 * same twelve fields in the same order, so two equal instances of this class get the same hash.
 * The Builder collects values in mutable fields, and build() snapshots them into a new instance.
 */
package o;

final class ClientInfoImpl extends ClientInfo {
  private final Integer sdkVersion;

  private final String model;

  private final String hardware;

  private final String device;

  private final String product;

  private final String osBuild;

  private final String manufacturer;

  private final String fingerprint;

  private final String locale;

  private final String country;

  private final String mccMnc;

  private final String applicationBuild;

  /**
   * Private, so instances come only from Builder.build(). No argument is checked, so any field may
   * be null.
   */
  private ClientInfoImpl(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public Integer getSdkVersion() {
    return this.sdkVersion;
  }

  @Override
  public String getModel() {
    return this.model;
  }

  @Override
  public String getHardware() {
    return this.hardware;
  }

  @Override
  public String getDevice() {
    return this.device;
  }

  @Override
  public String getProduct() {
    return this.product;
  }

  @Override
  public String getOsBuild() {
    return this.osBuild;
  }

  @Override
  public String getManufacturer() {
    return this.manufacturer;
  }

  @Override
  public String getFingerprint() {
    return this.fingerprint;
  }

  @Override
  public String getLocale() {
    return this.locale;
  }

  @Override
  public String getCountry() {
    return this.country;
  }

  @Override
  public String getMccMnc() {
    return this.mccMnc;
  }

  @Override
  public String getApplicationBuild() {
    return this.applicationBuild;
  }

  /**
   * Prints each field as name=value in declaration order, with null for unset fields, under the
   * label AndroidClientInfo rather than this class name.
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
  }

  /**
   * The identity check short-circuits first. Otherwise the other object only needs to be a
   * ClientInfo, not this class.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      boolean result;
      // Null and any non-ClientInfo object fail instanceof and give false.
      if (other instanceof ClientInfo) {
        ClientInfo that = (ClientInfo) other;
        // Each term is a null-safe comparison: a null field matches only a null getter result, and
        // otherwise equals decides. && stops at the first mismatch, so later getters are not
        // called.
        if ((this.sdkVersion == null ? that.getSdkVersion() == null : this.sdkVersion.equals(that.getSdkVersion()))
            && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
            && (this.hardware == null ? that.getHardware() == null : this.hardware.equals(that.getHardware()))
            && (this.device == null ? that.getDevice() == null : this.device.equals(that.getDevice()))
            && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct()))
            && (this.osBuild == null ? that.getOsBuild() == null : this.osBuild.equals(that.getOsBuild()))
            && (this.manufacturer == null ? that.getManufacturer() == null : this.manufacturer.equals(that.getManufacturer()))
            && (this.fingerprint == null ? that.getFingerprint() == null : this.fingerprint.equals(that.getFingerprint()))
            && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
            && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
            && (this.mccMnc == null ? that.getMccMnc() == null : this.mccMnc.equals(that.getMccMnc()))
            && (this.applicationBuild == null ? that.getApplicationBuild() == null : this.applicationBuild.equals(that.getApplicationBuild()))) {
          result = true;
          return result;
        }

        result = false;
      } else {
        result = false;
      }

      return result;
    }
  }

  @Override
  public int hashCode() {
    // Starts at 0 because the last field is handled by a bare if rather than an if-else. A null
    // applicationBuild therefore contributes 0, like every other null field.
    int applicationBuildHash = 0;
    Integer sdkVersion = this.sdkVersion;
    int sdkVersionHash;
    if (sdkVersion == null) {
      sdkVersionHash = 0;
    } else {
      sdkVersionHash = sdkVersion.hashCode();
    }

    String value = this.model;
    int modelHash;
    if (value == null) {
      modelHash = 0;
    } else {
      modelHash = value.hashCode();
    }

    value = this.hardware;
    int hardwareHash;
    if (value == null) {
      hardwareHash = 0;
    } else {
      hardwareHash = value.hashCode();
    }

    value = this.device;
    int deviceHash;
    if (value == null) {
      deviceHash = 0;
    } else {
      deviceHash = value.hashCode();
    }

    value = this.product;
    int productHash;
    if (value == null) {
      productHash = 0;
    } else {
      productHash = value.hashCode();
    }

    value = this.osBuild;
    int osBuildHash;
    if (value == null) {
      osBuildHash = 0;
    } else {
      osBuildHash = value.hashCode();
    }

    value = this.manufacturer;
    int manufacturerHash;
    if (value == null) {
      manufacturerHash = 0;
    } else {
      manufacturerHash = value.hashCode();
    }

    value = this.fingerprint;
    int fingerprintHash;
    if (value == null) {
      fingerprintHash = 0;
    } else {
      fingerprintHash = value.hashCode();
    }

    value = this.locale;
    int localeHash;
    if (value == null) {
      localeHash = 0;
    } else {
      localeHash = value.hashCode();
    }

    value = this.country;
    int countryHash;
    if (value == null) {
      countryHash = 0;
    } else {
      countryHash = value.hashCode();
    }

    value = this.mccMnc;
    int mccMncHash;
    if (value == null) {
      mccMncHash = 0;
    } else {
      mccMncHash = value.hashCode();
    }

    value = this.applicationBuild;
    if (value != null) {
      applicationBuildHash = value.hashCode();
    }

    // Folds the hashes left to right: start with sdkVersionHash ^ 1000003, then for each next
    // field multiply by 1000003 and XOR in its hash. The int multiplications wrap silently on
    // overflow. For example, if sdkVersion is 1 (Integer hash 1), the first step gives 1 ^ 1000003
    // = 1000002.
    return (((((((((((sdkVersionHash ^ 1000003) * 1000003 ^ modelHash) * 1000003 ^ hardwareHash) * 1000003 ^ deviceHash) * 1000003 ^ productHash) * 1000003 ^ osBuildHash) * 1000003 ^ manufacturerHash) * 1000003 ^ fingerprintHash) * 1000003 ^ localeHash) * 1000003 ^ countryHash) * 1000003 ^ mccMncHash) * 1000003 ^ applicationBuildHash;
  }

  /**
   * Mutable and not synchronized. One builder can produce several instances, each reflecting the
   * values set at the time of its build() call.
   */
  static final class Builder
      extends ClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;

    /**
     * Each setter stores the value as given, null included, and returns this so calls chain.
     * Setting a field again overwrites the earlier value.
     */
    @Override
    public ClientInfo.Builder setSdkVersion(Integer value) {
      this.sdkVersion = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setModel(String value) {
      this.model = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setHardware(String value) {
      this.hardware = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setDevice(String value) {
      this.device = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setProduct(String value) {
      this.product = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setOsBuild(String value) {
      this.osBuild = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setManufacturer(String value) {
      this.manufacturer = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setFingerprint(String value) {
      this.fingerprint = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setLocale(String value) {
      this.locale = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setCountry(String value) {
      this.country = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setMccMnc(String value) {
      this.mccMnc = value;
      return this;
    }

    @Override
    public ClientInfo.Builder setApplicationBuild(String value) {
      this.applicationBuild = value;
      return this;
    }

    /**
     * Copies the current fields into locals and passes them to the private constructor. Later
     * setter calls on this builder do not change the built object, because String and Integer
     * values are immutable and only the builder's own fields are reassigned.
     */
    @Override
    public ClientInfo build() {
      Integer sdkVersion = this.sdkVersion;
      String model = this.model;
      String hardware = this.hardware;
      String device = this.device;
      String product = this.product;
      String osBuild = this.osBuild;
      String manufacturer = this.manufacturer;
      String fingerprint = this.fingerprint;
      String locale = this.locale;
      String country = this.country;
      String mccMnc = this.mccMnc;
      String applicationBuild = this.applicationBuild;
      return new ClientInfoImpl(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
    }
  }
}
