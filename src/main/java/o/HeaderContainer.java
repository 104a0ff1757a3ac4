/*
 * Contract for a named holder of string headers that can be enabled or disabled, with setters and
 * access to its items and buffer.
 */
package o;

import java.util.Map;

public interface HeaderContainer {
    String getName();

    boolean isEnabled();

    Map<String, String> getHeaders();

    void put(String key, String value);

    void setName(String name);

    ItemSet getItems();

    ItemBuffer getBuffer();
}
