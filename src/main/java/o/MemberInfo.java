package o;

/**
 * One member of a type that ClassInfo describes.
 */
public interface MemberInfo {
}
