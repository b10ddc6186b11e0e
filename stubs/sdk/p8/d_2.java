// Stand-in for a Braze SDK internal (shrunk in the app build): the event type under which a changed
// SDK auth signature is published to external subscribers.
package p8;

public final class d_2 {
}
