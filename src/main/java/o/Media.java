package o;

/**
 * A question's media (type IMAGE, GIF or VIDEO) at its address, with its size in dp and the
 * animation shown in its place while it downloads.
 */
public class Media {
    public String type = "";
    public String url = "";
    public Number width = 0;
    public Number height = 0;
    public Placeholder placeholder = new Placeholder();

    public static class Placeholder {
        /** A Lottie animation: its address, its JSON or an asset name; empty for none. */
        public String animation = "";
        /** The animation's side in dp. */
        public int size;
    }
}
