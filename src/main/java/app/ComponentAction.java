package app;

import java.util.Map;

/**
 * What a configured component does when it is used, given the configuration's parameters.
 */
public interface ComponentAction {
    void perform(Map<String, Object> params);
}
