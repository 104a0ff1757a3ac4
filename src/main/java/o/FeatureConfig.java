package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class FeatureConfig {
    /** The engagement SDK's screen config: its entries and the screen names it knows. */
    public List<Object> entries = new ArrayList<>();
    public Set<String> knownNames;
    private String name;
    private JSONObject json;
    private boolean enabled;

    public FeatureConfig(String name, boolean enabled){
        this.name = name;
        this.enabled = enabled;
    }

    public String getName(){
        return name;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public JSONObject getJson(){
        return json;
    }
}
