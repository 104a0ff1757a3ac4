/*
 * Gson model of one experiment unit, filled by JSON key through SerializedName and Expose. Only
 * name, variables and refreshableVariables are read back through getters.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ExperimentUnit {
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "refreshableVariables")
    @Expose
    private List<String> refreshableVariables;
    /**
     * Kept as a raw JsonObject, so callers read each variable by key and convert it themselves.
     */
    @SerializedName(value = "variables")
    @Expose
    private JsonObject variables;
    @SerializedName(value = "unitName")
    @Expose
    private String unitName;
    /**
     * name and id start as empty strings, so a JSON object without these keys leaves the empty
     * default instead of null whenever the field initializers run.
     */
    @SerializedName(value = "name")
    @Expose
    private String name = "";
    @SerializedName(value = "unitId")
    @Expose
    private Integer unitId;
    @SerializedName(value = "id")
    @Expose
    private String id = "";

    public final String getName() {
        return this.name;
    }

    public final JsonObject getVariables() {
        return this.variables;
    }

    public final List<String> getRefreshableVariables() {
        return this.refreshableVariables;
    }
}
