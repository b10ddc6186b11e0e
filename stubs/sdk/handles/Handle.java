// Stand-in for an unidentified library type (shrunk in the app build): the handle a
// callbacks.Subscriber returns for a registration and takes back to remove it. No members are used.
package handles;

public interface Handle {
}
