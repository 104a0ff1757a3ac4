package o;

/** The games' configuration for the features. */
public class GameConfigService {
}
