/*
 * Describes a class by its members, its Java type and the description of its parent.
 */
package o;

public interface ClassInfo {
    MemberInfo[] members();

    Class<?> type();

    ClassInfo parent();
}
