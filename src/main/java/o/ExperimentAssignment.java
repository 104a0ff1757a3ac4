/*
 * Gson model for one experiment assignment, filled from the JSON keys named in its annotations.
 * Only the API path and the variables object have getters.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

  public final class ExperimentAssignment {

  @SerializedName(value = "experimentId")
  @Expose
  private String experimentId;

  @SerializedName(value = "variantName")
  @Expose
  private String variantName;

  @SerializedName(value = "variables")
  @Expose
  private JsonObject variables;

  @SerializedName(value = "apiPath")
  @Expose
  private String apiPath;

  public final String getApiPath() {
    return this.apiPath;
  }

  public final JsonObject getVariables() {
    return this.variables;
  }
}
