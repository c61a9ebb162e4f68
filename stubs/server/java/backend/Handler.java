// The backend replacement (a stand-in for the app's server, which can't be had): one endpoint's work.
package backend;

public interface Handler {
    /** Returns the payload's "data" (null for none); throw Refused for an answer with another code. */
    Object handle(Call call);
}
