/*
 * Builds the auth-session view model for a ViewModelProvider, handing it the repository injected
 * into this factory; any other requested class is rejected.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AuthSessionViewModelFactory implements ViewModelProvider.Factory {
    private final AuthSessionRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for AuthSessionViewModel or any of its supertypes; each call builds a new
        // instance around the same repository.
        if (modelClass.isAssignableFrom(AuthSessionViewModel.class)) {
            return (T) new AuthSessionViewModel(this.repository);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }

    @javax.inject.Inject
    public AuthSessionViewModelFactory(AuthSessionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
