/*
 * Single-method interface for any object that can supply a String label.
 */
package o;

public interface LabelProvider {
    String getLabel();
}
