package o;

import java.util.List;

public final class colGetSize {
    /**
     * Every field here is mapped by its annotated key, so renaming a field leaves the key the
     * same.
     */
    @ResourcesCompat$Api23Impl(value = "status")
    @inflateColorStateList
    private String status;
    @ResourcesCompat$Api23Impl(value = "refreshableVariables")
    @inflateColorStateList
    private List<String> refreshableVariables;
    @ResourcesCompat$Api23Impl(value = "variables")
    @inflateColorStateList
    private GradientColorInflaterCompat$ColorStops variables;
    @ResourcesCompat$Api23Impl(value = "unitName")
    @inflateColorStateList
    private String unitName;
    /**
     * name and id default to "" when absent, while the other fields stay null.
     */
    @ResourcesCompat$Api23Impl(value = "name")
    @inflateColorStateList
    private String name = "";
    @ResourcesCompat$Api23Impl(value = "unitId")
    @inflateColorStateList
    private Integer unitId;
    @ResourcesCompat$Api23Impl(value = "id")
    @inflateColorStateList
    private String id = "";

    public final String getName() {
        return this.name;
    }

    public final GradientColorInflaterCompat$ColorStops getVariables() {
        return this.variables;
    }

    public final List<String> getRefreshableVariables() {
        return this.refreshableVariables;
    }
}
