// Stand-in for Firebase's com.google.firebase.inject.Provider (shrunk in the app build): a lazily
// resolved component.
package di;

public interface b_2<T> {
    T get();
}
