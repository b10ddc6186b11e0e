// Stand-in for the Facebook SDK: a Graph API request that is kept, never sent.
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback { void onCompleted(GraphResponse response); }

    private final String graphPath;
    private final JSONObject graphObject;
    private final Callback callback;

    private GraphRequest(String graphPath, JSONObject graphObject, Callback callback) {
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        return new GraphRequest(graphPath, graphObject, callback);
    }

    public String getGraphPath() { return graphPath; }
    public JSONObject getGraphObject() { return graphObject; }

    /**
     * Nothing is sent: the callback gets a connection-failure error and it is returned, where the
     * SDK blocks on an HTTP call.
     */
    public GraphResponse executeAndWait() {
        GraphResponse response = new GraphResponse(new FacebookRequestError(-1, "CONNECTION_FAILURE", "not sent (stand-in)"));
        if (callback != null) callback.onCompleted(response);
        return response;
    }
}
