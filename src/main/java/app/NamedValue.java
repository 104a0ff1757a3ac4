/*
 * Mutable holder of a name string and a value string, both public and null until set.
 */
package app;

public class NamedValue {
    public String name;
    public String value;
}
