package qb;

/**
 * Stand-in for an unidentified library-internal class (shrunk name qb.r_2; the census places
 * package qb in the Facebook SDK, another note finds Firebase datatransport internals there).
 * ActionRunnable kind 17 posts its static step f(r_2). Nothing service-bound happens here: the
 * step only counts that it ran on the given instance.
 */
public class r_2 {
    /** How many times f ran on this instance. */
    public int runs;

    public static void f(r_2 target) {
        target.runs++;
    }
}
