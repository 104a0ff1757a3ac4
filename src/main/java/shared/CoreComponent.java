package shared;

/**
 * The app-wide objects that the service graph takes from outside its own modules: the device
 * stores of this process.
 */
public interface CoreComponent {
    Device device();
}
