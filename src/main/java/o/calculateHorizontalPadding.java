package o;

  /**
   * Holds the fields of one experiment assignment, filled by annotation-driven deserialization;
   * only apiPath and variables are exposed.
   */
  public final class calculateHorizontalPadding {

  @ResourcesCompat$Api23Impl(value = "experimentId")
  @inflateColorStateList
  private String experimentId;

  @ResourcesCompat$Api23Impl(value = "variantName")
  @inflateColorStateList
  private String variantName;

  @ResourcesCompat$Api23Impl(value = "variables")
  @inflateColorStateList
  private GradientColorInflaterCompat$ColorStops variables;

  @ResourcesCompat$Api23Impl(value = "apiPath")
  @inflateColorStateList
  private String apiPath;

  public final String getApiPath() {
    return this.apiPath;
  }

  public final GradientColorInflaterCompat$ColorStops getVariables() {
    return this.variables;
  }
}
