/*
 * Callback interface through which a caller passes one string to set.
 */
package common;

public interface TextSetter {

  void setText(java.lang.String name);
}
