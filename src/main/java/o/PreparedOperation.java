/*
 * Declares an operation with separate prepare and run steps and a result that can be read.
 */
package o;

public interface PreparedOperation extends Operation {

    void prepare();

    void run();

    OperationResult getResult();
}
