// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): the push click event companion.
package bo.app;

public class k4_2 {
    public static final Factory j = new Factory();

    public static class Factory {
        public x1_2 a(String campaignId) { return new x1_2("push_click", campaignId); }
    }
}
