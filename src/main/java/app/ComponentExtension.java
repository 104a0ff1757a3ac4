/*
 * Subinterface of Component that adds no members of its own.
 */
package app;

public interface ComponentExtension extends Component {
}
