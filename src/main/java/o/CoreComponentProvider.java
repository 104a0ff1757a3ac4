package o;

import shared.CoreComponent;

/** Implemented by whatever holds the app's core component (the Application, its screens). */
public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
