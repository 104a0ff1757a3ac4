package o;

/** A transition animation of a flow (a Lottie animation, by its address). */
public class TransitionItem {
    public final String url;

    public TransitionItem(String url) {
        this.url = url;
    }
}
