// Stand-in for MobSDK (com.mob.MobSDK): getContext() is the running application, taken from the framework.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
