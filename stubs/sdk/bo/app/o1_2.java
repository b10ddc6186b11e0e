// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): a custom attribute value.
package bo.app;

public class o1_2 {
    public final Object value;

    public o1_2(Object value) { this.value = value; }
}
