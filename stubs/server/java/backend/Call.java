// The backend replacement (a stand-in for the app's server, which can't be had): one request as a handler sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Call {
    public final int port;
    public final String method;
    public final String path;
    /** The request fields: the decrypted JSON of "params", or the query parameters (as strings). */
    public final JsonObject params;
    public final String token;
    /** The logged-in user; never null on an endpoint registered with handle(). */
    public User user;

    Call(int port, String method, String path, JsonObject params, String token) {
        this.port = port;
        this.method = method;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    public String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The fields read into a plain class with Gson, e.g. a request bean's shape. */
    public <T> T as(Class<T> type) {
        return BackendServer.GSON.fromJson(params, type);
    }
}
