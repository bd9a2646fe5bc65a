/*
 * Stand-in for Codename One's ConnectionRequest (shortened name com.codename1.k.f): holds a
 * request's URL, method and arguments. It never connects: NetworkManager's stand-in only queues it,
 * so nothing goes off this machine and none of the response callbacks is called.
 */
package com.codename1.k;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
    private String url;
    private boolean post = true;
    private boolean failSilently;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    /** Reads the response body (called only for a response, which never comes here). */
    protected void a(InputStream input) throws IOException {
    }

    /** Handles an error response code (never called here: there is no response). */
    protected void a(int code, String message) {
    }

    /** Handles a connection failure (never called here: there is no connection). */
    protected void a(Exception err) {
    }

    /** POST (true) or GET (false). */
    public void b(boolean post) {
        this.post = post;
    }

    /** Whether failures are kept quiet. */
    public void e(boolean failSilently) {
        this.failSilently = failSilently;
    }

    /** The URL the request is for. */
    public void k(String url) {
        this.url = url;
    }

    /** Adds a request argument. */
    public void e(String key, String value) {
        arguments.put(key, value);
    }

    @Override
    public String toString() {
        return (post ? "POST " : "GET ") + url + " " + arguments;
    }
}
