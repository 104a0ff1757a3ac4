package o;

import java.nio.ByteBuffer;
import java.util.function.Function;
import com.hivemq.client.internal.mqtt.util.MqttChecks;
import com.hivemq.client.internal.util.Checks;

/**
 * Subclasses pass their own type as B so the chained setters return the subclass type.
 */
public abstract class CredentialsBuilder<B extends CredentialsBuilder<B>> {

  private Username username;
  private ByteBuffer password;

  /**
   * A user name.
   *
   * @param name the user name.
   * @return this builder for use in a chained invocation.
   */
  public B username(String name) {
    // Calling again replaces the earlier name; only the last value reaches build().
    username = Username.of(name, "Username");
    return self();
  }

  /**
   * A password.
   *
   * @param password the password.
   * @return this builder for use in a chained invocation.
   */
  public B password(byte[] password) {
    this.password = MqttChecks.binaryData(password, "Password");
    return self();
  }

  /**
   * Builds credentials from the existing settings.
   *
   * @return the credentials.
   */
  public Credentials build() {
    // At least one of name or password must be set; a builder with neither fails here.
    Checks.state(username != null || password != null,
        "Either user name or password must be given.");

    return new Credentials(username, password);
  }

  /**
   * Returns {@code this} for proper method chaining.
   *
   * @return {@code this}.
   */
  abstract B self();

  /**
   * Extends the raw builder type, so self() and the setters return plain CredentialsBuilder.
   */
  public static class ConfiguredBuilder<P> extends CredentialsBuilder
      implements Providers.Provider2.Handler {

    private final Function<? super Credentials, P> function;

    public ConfiguredBuilder(Function<? super Credentials, P> function) {
      this.function = function;
    }

    @Override
    public P apply() {
      // Builds new credentials on every call, so the check in build() runs each time.
      return function.apply(build());
    }

    @Override
    public CredentialSetter setUsername(String userName) {
      return (CredentialSetter) super.username(userName);
    }

    @Override
    public CredentialSetter setPassword(byte[] password) {
      return (CredentialSetter) super.password(password);
    }

    @Override
    CredentialsBuilder self() {
      return builder();
    }

    ConfiguredBuilder<P> builder() {
      return this;
    }
  }
}
