package o;

/** Takes the lines of the user's log (what the user did, screen by screen). */
public interface UserLogProvider {
    void log(String message);
}
