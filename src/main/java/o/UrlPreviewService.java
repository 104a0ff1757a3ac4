package o;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Previews of links shared in the app: the page at the link is fetched and its title, description
 * and image read from its Open Graph tags (else the page's title and description tags).
 */
public class UrlPreviewService {
    private final OkHttpClient client = new OkHttpClient();

    /** The preview of the page at [url]; fails when the page can't be fetched. */
    public Single<LinkPreview> getUrlPreview(String url) {
        return Single.fromCallable(() -> fetch(url)).subscribeOn(Schedulers.io());
    }

    private LinkPreview fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("No page at " + url + " (HTTP " + response.code() + ")");
            }
            Document page = Jsoup.parse(response.body().string(), url);
            String title = content(page, "meta[property=og:title]", false);
            String description = content(page, "meta[property=og:description]", false);
            if (description == null) description = content(page, "meta[name=description]", false);
            return new LinkPreview(title != null ? title : page.title(), description,
                    content(page, "meta[property=og:image]", true), request.url().host(), url);
        }
    }

    private static String content(Document page, String query, boolean absolute) {
        Element tag = page.selectFirst(query);
        if (tag == null) return null;
        return absolute ? tag.absUrl("content") : tag.attr("content");
    }
}
