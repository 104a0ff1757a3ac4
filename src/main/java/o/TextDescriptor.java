/*
 * Base type whose title, subtitle and description are all null unless overridden.
 */
package o;

abstract class TextDescriptor<T> {

  String getTitle() {
    return null;
  }

  String getSubtitle() {
    return null;
  }

  String getDescription() {
    return null;
  }

}
