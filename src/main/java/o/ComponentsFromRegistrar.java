/*
 * Functional contract for getting the component list from a Firebase ComponentRegistrar;
 * ResourceStrings just delegates to the registrar's own getComponents.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsFromRegistrar {
    ComponentsFromRegistrar ResourceStrings = ComponentRegistrar::getComponents;

    List<Component<?>> getComponents(ComponentRegistrar registrar);
}
