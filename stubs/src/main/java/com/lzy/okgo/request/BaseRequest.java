// Stand-in for OkGo 3's request base: builds an OkHttp call, runs it on the shared client and answers on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    /** Last good response per cache key, kept for the life of the process. */
    private static final Map<String, Response<?>> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode;

    BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** Method, URL and body of this request. */
    abstract okhttp3.Request.Builder builder(HttpUrl url);

    /** Takes any callback, so raw and un-witnessed requests (OkGo.get(url)) compile too. */
    public void execute(Callback<?> callback) {
        enqueue(callback);
    }

    private <C> void enqueue(final Callback<C> callback) {
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = builder(HttpUrl.get(url)).tag(tag);
            for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
                if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException | NullPointerException e) {
            failed(null, callback, -1);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, callback, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        failed(call, callback, raw.code());
                        return;
                    }
                    Response<C> response = new Response<>(raw.code(), callback.convertResponse(raw));
                    if (cacheKey != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        CACHE.put(cacheKey, response);
                    }
                    post(call, () -> callback.onSuccess(response));
                } catch (Throwable t) {
                    failed(call, callback, -1);
                } finally {
                    raw.close();
                }
            }
        });
    }

    /** onError, or onSuccess with the cached response when this request reads the cache on failure. */
    @SuppressWarnings("unchecked")
    private <C> void failed(Call call, Callback<C> callback, int code) {
        Response<C> cached = cacheKey != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                ? (Response<C>) CACHE.get(cacheKey) : null;
        if (cached != null) {
            post(call, () -> callback.onSuccess(cached));
        } else {
            post(call, () -> callback.onError(new Response<>(code, null)));
        }
    }

    /** Calls that are answered but whose callback still waits for the main looper; OkGo.cancelTag cancels these too. */
    public static final Set<Call> DELIVERING = ConcurrentHashMap.newKeySet();

    /** Runs on the main looper unless the call has been cancelled by then. */
    private static void post(Call call, Runnable runnable) {
        if (call != null && call.isCanceled()) return;
        if (call != null) DELIVERING.add(call);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call != null) DELIVERING.remove(call);
            if (call == null || !call.isCanceled()) runnable.run();
        });
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
