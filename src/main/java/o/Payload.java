package o;

/** The data handed to an ActionBarContainer listener when it is created; it reads none of it. */
public interface Payload {
}
