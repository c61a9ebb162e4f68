/*
 * Declares one no-argument, no-result callback method, countStep, for implementers.
 */
package com.jalvitor.bowlhealth.step.accelerometer;

public interface StepCountListener {
    public void countStep();
}
