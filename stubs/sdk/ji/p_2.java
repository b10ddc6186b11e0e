// Stand-in for a Firebase Messaging internal (shrunk in the app build, not identified further): the
// work whose result app.tasks.DispatchTask's default kind puts into a TaskCompletionSource.
package ji;

public abstract class p_2 {
    public abstract Object a() throws Exception;
}
