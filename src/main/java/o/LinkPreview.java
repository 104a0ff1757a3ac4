package o;

/**
 * The preview of a link shared in a text message (title, description, image, host and url), as
 * the message's data carries it in JSON.
 */
public final class LinkPreview {
  private String title;
  private String description;
  private String imageUrl;
  private String host;
  private String url;

  public LinkPreview(String title, String description, String imageUrl, String host, String url) {
    this.title = title;
    this.description = description;
    this.imageUrl = imageUrl;
    this.host = host;
    this.url = url;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getHost() {
    return host;
  }

  public String getUrl() {
    return url;
  }
}
