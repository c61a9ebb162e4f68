/*
 * Declares one callback, stepChanged, that receives a step value as an int.
 */
package com.jalvitor.bowlhealth.step.accelerometer;

public interface StepValuePassListener {
    /**
     * 接口，通过此接口将计步传回调用的Activity或者Service
     *
     * @param stepValue 步数
     */
    public void stepChanged(int stepValue);
}
