// Stand-in for a Braze SDK internal (shrunk in the app build): an event type the SDK subscribes to
// synchronously.
package p8;

public final class j_2 {
}
