// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): an SDK auth signature.
package bo.app;

public class z_2 {
    public final String signature;

    public z_2(String signature) { this.signature = signature; }
}
