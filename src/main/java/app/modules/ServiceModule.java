package app.modules;

/**
 * A module without state: the singleton component keeps an instance for each of the service,
 * token and context modules it was built with.
 */
public final class ServiceModule {
}
