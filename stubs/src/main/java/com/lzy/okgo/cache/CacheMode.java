// Stand-in for OkGo 3's CacheMode (com.lzy.okgo.cache): REQUEST_FAILED_READ_CACHE = ask the network, answer from the last good response on failure.
package com.lzy.okgo.cache;

public enum CacheMode {
    REQUEST_FAILED_READ_CACHE
}
