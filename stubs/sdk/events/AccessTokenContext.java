// Stand-in for an SDK-internal class that the app's merged task dispatcher (app/tasks2/TaskRunnable.kt) names; the SDK itself is not served.
// The (access token, app id) pair app events are stored under.
package events;

public class AccessTokenContext {
    public final String accessToken;
    public final String appId;

    public AccessTokenContext(String accessToken, String appId) {
        this.accessToken = accessToken;
        this.appId = appId;
    }
}
