// The backend replacement: a stand-in for Aliyun OSS, the object storage that the app uploads pictures to (it can't
// be had). Objects that the OSS SDK puts are kept under their public URL and served back on GET.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Oss {
    /** Objects by their public URL, e.g. http://bucket.oss-cn-beijing.aliyuncs.com/dir/name.jpg. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    static boolean serves(URI uri) {
        return uri.getHost() != null && uri.getHost().endsWith(".aliyuncs.com");
    }

    void exchange(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String url = "http://" + uri.getHost() + uri.getPath();
        byte[] body = new byte[0];
        int status = 200;
        if (ex.getRequestMethod().equals("PUT")) {
            byte[] object = ex.getRequestBody().readAllBytes();
            objects.put(url, object);
            ex.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
        } else if (ex.getRequestMethod().equals("GET") && objects.containsKey(url)) {
            body = objects.get(url);
        } else {
            status = 404;
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
