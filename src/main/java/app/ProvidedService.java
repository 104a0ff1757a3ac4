package app;

/**
 * Service that ProvidedServiceFactory provides, a new one per call.
 */
public class ProvidedService {
}
