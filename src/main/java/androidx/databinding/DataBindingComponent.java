package androidx.databinding;

/**
 * The app's binding component. The app has no instance binding adapters, so it declares no
 * getters; bindings are made with the default component (null).
 */
public interface DataBindingComponent {
}
