/*
 * Builds string keys by appending an index to a fixed prefix: cardKey(3) gives
 * "Recommended_Profile_Card_3" and pictureKey(3) gives "Recommended_Profile_Picture_3".
 */
package o;

public final class RecommendedProfileKeys {
    public static final RecommendedProfileKeys INSTANCE = new RecommendedProfileKeys();

    private RecommendedProfileKeys() {
    }

    public static String cardKey(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("Recommended_Profile_Card_");
        sb.append(i);
        return sb.toString();
    }

    public static String pictureKey(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("Recommended_Profile_Picture_");
        sb.append(i);
        return sb.toString();
    }
}
