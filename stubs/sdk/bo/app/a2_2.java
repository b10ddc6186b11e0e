// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): an in-app message event source.
package bo.app;

public class a2_2 { }
