// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): a kind of a2_2.
package bo.app;

public class n_2 extends a2_2 { }
