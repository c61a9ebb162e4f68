// The backend replacement (a stand-in for the app's server, which can't be had): files on port 80, the Aliyun OSS
// bucket that pictures are uploaded to (put an object, get it back) and the package of the app's newest release.
package backend;

class FileEndpoints {

    static void register(BackendServer server) {
        server.handleRaw(80, "PUT", "/smallbowhealthApp/", (path, body) -> {
            server.files.put(path, body);
            return new byte[0];
        });

        server.handleRaw(80, "GET", "/smallbowhealthApp/", (path, body) -> server.files.get(path));

        server.handleRaw(80, "GET", "/release/", (path, body) -> {
            Videos.Release r = Videos.of(server).release;
            return path.equals("/release/smallbowhealth" + r.versionNumber + ".apk") ? r.apk : null;
        });
    }
}
