package o;

import java.util.List;

/**
 * One page of recommended profiles: the rows, the page index the server gave and the total count,
 * with the source that asked for it ("" when none is given: bit 8 of the defaults mask).
 */
public final class RecommendedProfilePage {
    private final List<RecommendedProfileItem> profiles;
    private final List<Integer> index;
    private final int totalCount;
    private final String source;

    public RecommendedProfilePage(List<RecommendedProfileItem> profiles, List<Integer> index, int totalCount, String source, int defaultsMask) {
        this.profiles = profiles;
        this.index = index;
        this.totalCount = totalCount;
        this.source = (defaultsMask & 8) != 0 ? "" : source;
    }

    public List<RecommendedProfileItem> getProfiles() {
        return profiles;
    }

    public List<Integer> getIndex() {
        return index;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getSource() {
        return source;
    }
}
