package o;

/** A plugger plugin's config as the plugin's initializer is handed it. */
public interface ConfigBase extends ConfigProvider {
}
