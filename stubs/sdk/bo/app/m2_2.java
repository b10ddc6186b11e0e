// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): the registration data provider.
package bo.app;

public class m2_2 {
    private String userId;

    public void a(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
