/*
 * Detects whether the device can count steps with hardware sensors. The constructor records the
 * result of the instance check, which asks PackageManager for the step-counter system feature. The
 * static overload instead asks SensorManager for a default step-detector or step-counter sensor
 * and accepts either one. The two checks can therefore disagree on a device that offers only a
 * detector.
 */
package com.jalvitor.bowlhealth.step.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * 计步分发器
 */
public class StepCountModeDispatcher {
    private Context context;
    private boolean hasSensor;

    public StepCountModeDispatcher(Context context) {
        this.context = context;
        hasSensor = isSupportStepCountSensor();
    }


    /**
     * TargetApi only silences lint for the API 19 constants; it adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isSupportStepCountSensor() {

        PackageManager packageManager = context.getPackageManager();
        return packageManager
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isSupportStepCountSensor(Context context) {
        // 获取传感器管理器的实例
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // android4.4以后可以使用计步传感器
        Sensor detectorSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor != null || detectorSensor != null) {
            return true;
        } else {
            return false;
        }
    }
}
