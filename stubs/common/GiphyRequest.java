// Stand-in for the Giphy UI SDK's grid content request (the SDK is not served by any registry; its
// caller names it common.GiphyRequest): what the GIF grid is asked to show, the emoji set, the
// recently picked media or a search for a text in a media type, with its rating filter. No Giphy
// service runs here, so the request is only described, never sent.
package common;

import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;

public final class GiphyRequest {
    public enum Kind { EMOJI, RECENTS, SEARCH }

    private final Kind kind;
    private final String query;
    private final MediaType mediaType;
    private RatingType rating = RatingType.unrated;

    private GiphyRequest(Kind kind, String query, MediaType mediaType) {
        this.kind = kind;
        this.query = query;
        this.mediaType = mediaType;
    }

    public static GiphyRequest emoji() {
        return new GiphyRequest(Kind.EMOJI, "", MediaType.emoji);
    }

    public static GiphyRequest recents() {
        return new GiphyRequest(Kind.RECENTS, "", null);
    }

    public static GiphyRequest searchQuery(String query, MediaType mediaType) {
        return new GiphyRequest(Kind.SEARCH, query, mediaType);
    }

    public GiphyRequest rating(RatingType rating) {
        this.rating = rating;
        return this;
    }

    public Kind getKind() {
        return kind;
    }

    public String getQuery() {
        return query;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public RatingType getRating() {
        return rating;
    }
}
