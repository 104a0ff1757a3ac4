package o;

/**
 * Returns the geometry to use in place of the given shape.
 */
public interface ShapeModifier extends ContentNode {
   ShapeGeometry modifyShape(ShapeGeometry shape);
}
