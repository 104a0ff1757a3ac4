/*
 * Mutable holder for a thumbnail's name, url and timestamp.
 */
package o;

public class ThumbnailInfo {
    public String name;
    public String url;
    public Long timestamp;

    public ThumbnailInfo() {
        super();
    }
}
