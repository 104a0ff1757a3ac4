package o;

/**
 * A step of work: a Transform maps it to the next Transform, and a PreparedOperation splits it
 * into prepare, run and getResult.
 */
public interface Operation {
}
