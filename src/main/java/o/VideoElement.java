package o;

/**
 * A video element of a Plotline campaign: the video's address and its player settings (which
 * PlayerConfig.getHlsUrl reads in place of the plain address when they give an HLS stream).
 */
public class VideoElement {
    public String videoUrl;
    public PlayerConfig playerConfig;

    public VideoElement(String videoUrl, PlayerConfig playerConfig) {
        this.videoUrl = videoUrl;
        this.playerConfig = playerConfig;
    }
}
