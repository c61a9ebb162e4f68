// Stand-in for DKPlayer's L: logging under the player's tag.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    private static final String TAG = "DKPlayer";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
