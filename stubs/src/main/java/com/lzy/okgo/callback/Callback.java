// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback): converts the body off the main thread; the on* methods run on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class Callback<T> {
    /** Runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** No response (code -1), an HTTP error code, or a body that could not be read. */
    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
