package o;

import java.util.concurrent.TimeUnit;

/**
 * Sets up a configuration: whether it is on, its timeout, and the count it holds.
 */
public interface ConfigBuilder extends BaseConfigBuilder {
    BaseConfigBuilder setEnabled(boolean enabled);

    BaseConfigBuilder setTimeout(long timeout, TimeUnit unit);

    int getCount();
}
