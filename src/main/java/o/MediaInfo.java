/*
 * Mutable holder of public media fields; none are initialized, so each starts null, including the
 * Boolean enabled.
 */
package o;

public class MediaInfo {
    public String description;
    public Boolean enabled;
    public String id;
    public String imageUrl;
    public String name;
    public String title;
}
