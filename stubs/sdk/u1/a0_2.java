package u1;

/**
 * Stand-in for an androidx.room internal class (shrunk name u1.a0_2; the census places package u1
 * in androidx.room, the exact class is not identified). ActionRunnable kind 2 only casts its target
 * to it, so it has no members.
 */
public class a0_2 {
}
