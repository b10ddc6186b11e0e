// Stand-in for emoji2's FontRequestEmojiCompatConfig (shrunk in the app build) as far as
// androidx.activity.b_2 kind 1 uses it: its nested font-request metadata loader, whose posted
// load step (package-private in the library) is the abstract c().
package androidx.emoji2.text;

public final class l_2 {
    private l_2() {
    }

    /** The font-request metadata loader; c() is its posted load step. */
    public abstract static class b_2 {
        public abstract void c();
    }
}
