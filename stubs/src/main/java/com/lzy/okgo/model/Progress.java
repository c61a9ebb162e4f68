// Stand-in for OkGo 3's Progress (com.lzy.okgo.model): bytes done and total (-1 when the length is unknown).
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
