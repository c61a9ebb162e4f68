// Stand-in for TodayStepCounter's AIDL interface ISportStepInterface (com.today.step.lib), hand-written; the service runs in the app's process, so asInterface hands back the local object.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {
    /** Steps walked today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** JSON array of step records ({sportDate: epoch ms, stepNum, today: yyyy-MM-dd}) of the given days, oldest first. */
    String getTodaySportStepArrayByStartDateAndDays(String date, int days) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
