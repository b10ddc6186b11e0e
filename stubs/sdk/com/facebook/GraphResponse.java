// Stand-in for the Facebook SDK: a Graph response (always the "offline" error: nothing is sent).
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) { this.error = error; }

    public FacebookRequestError getError() { return error; }
}
