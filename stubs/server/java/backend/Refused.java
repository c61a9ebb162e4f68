// The backend replacement (a stand-in for the app's server, which can't be had): an answer with a code other than 200.
package backend;

public class Refused extends RuntimeException {
    public final int code;

    public Refused(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
