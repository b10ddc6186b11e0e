/*
 * Service-level component that keeps only the singleton component it was created from and injects
 * nothing.
 */
package app.di;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent {
    public final SingletonComponentImpl singleton;

    public ServiceComponent(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;
    }
}
