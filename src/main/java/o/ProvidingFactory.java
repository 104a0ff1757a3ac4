package o;

/** A factory of the app's Dagger graph: each provide call asks its module again. */
public interface ProvidingFactory {
    Object provide();
}
