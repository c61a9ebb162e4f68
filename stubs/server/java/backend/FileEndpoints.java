// The backend replacement (a stand-in for the app's server, which can't be had): files on port 80, the package of the
// app's newest release and the pictures that the data names (server/img, at their path on img.server.example).
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

class FileEndpoints {

    static void register(BackendServer server) {
        server.handleRaw(80, "GET", "/release/", (path, body) -> {
            Videos.Release r = Videos.of(server).release;
            return path.equals("/release/smallbowhealth" + r.versionNumber + ".apk") ? r.apk : null;
        });
        server.handleRaw(80, "GET", "/", (path, body) -> path.matches("(/[a-z0-9_]+)+\\.(png|gif)") ? picture(path) : null);
    }

    /** The placeholder picture kept under this path, or null. */
    private static byte[] picture(String path) {
        try (InputStream in = FileEndpoints.class.getResourceAsStream("/server/img" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
