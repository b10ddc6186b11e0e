// Stand-in for an unidentified library class (shrunk in the app build): androidx.activity.g kind 3
// only checks its target is one of these and then always throws, so it has no members.
package work;

public final class WorkQueue {
}
