package o;

/** Device features (screens, permissions, media) the services reach through the current activity. */
public interface PlatformService {
}
