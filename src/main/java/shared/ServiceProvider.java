package shared;

/** The services the application hands to the code that asks it for them. */
public interface ServiceProvider {
}
