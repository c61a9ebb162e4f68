// Stand-in for OkGo 3's FileCallback (com.lzy.okgo.callback): streams the body to <external storage>/download/<destFileName>, reporting progress on the main looper.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A null destFileName makes the File constructor below throw, so the request ends in onError.
 * OkGo's FileCallback instead takes the name from the response headers or the URL.
 */
public abstract class FileCallback extends Callback<File> {
    private static final long PROGRESS_INTERVAL_MS = 200;
    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long done = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || done == total) {
                    lastReport = now;
                    final Progress progress = new Progress(done, total);
                    new Handler(Looper.getMainLooper()).post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
