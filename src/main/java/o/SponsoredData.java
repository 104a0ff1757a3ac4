package o;

/** What the sponsored sheet shows: a title and a description. */
public final class SponsoredData {
    public final String title;
    public final String description;

    public SponsoredData(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
