/*
 * Builds a service component in two steps: service() records the service and rejects null, then
 * build() checks it was recorded before asking the singleton component for a new service
 * component.
 */
package app.di;

import android.app.Service;

import dagger.internal.Preconditions;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds a service's component on the singleton component; the service must be given before
 * build().
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final ExpSingletonComponent singleton;
    public Service service;

    public ServiceComponentBuilderImpl(ExpSingletonComponent singleton) {
        this.singleton = singleton;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException if service() was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return singleton.serviceComponent();
    }
}
