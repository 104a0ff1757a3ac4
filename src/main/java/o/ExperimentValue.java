package o;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * An experiments value as a script hands it and the plugger's server answers it: a JSON object
 * (an experiment's variables by name, a default, a context attribute), read as a map; its text is
 * its JSON.
 */
public class ExperimentValue extends HashMap<String, Object> {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
