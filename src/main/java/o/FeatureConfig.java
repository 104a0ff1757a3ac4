package o;

import org.json.JSONObject;

public class FeatureConfig {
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
