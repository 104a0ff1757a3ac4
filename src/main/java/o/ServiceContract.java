package o;

/**
 * Contract type that PrimaryServiceContract and SecondaryServiceContract each give a type of their
 * own; it declares no members.
 */
public interface ServiceContract {
}
