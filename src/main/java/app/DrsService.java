package app;

/**
 * The experiments' DRS service, made by DRSModule over its dependency.
 */
public final class DrsService {
    private final DrsServiceDependency dependency;

    public DrsService(DrsServiceDependency dependency) {
        this.dependency = dependency;
    }
}
