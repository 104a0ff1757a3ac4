package o;

/** Previews of links shared in the app. */
public class UrlPreviewService {
}
