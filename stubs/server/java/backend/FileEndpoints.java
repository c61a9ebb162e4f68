// The backend replacement (a stand-in for the app's server, which can't be had): files on port 80, the package of the
// app's newest release.
package backend;

class FileEndpoints {

    static void register(BackendServer server) {
        server.handleRaw(80, "GET", "/release/", (path, body) -> {
            Videos.Release r = Videos.of(server).release;
            return path.equals("/release/smallbowhealth" + r.versionNumber + ".apk") ? r.apk : null;
        });
    }
}
