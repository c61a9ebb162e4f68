/*
 * Declares one no-argument, no-result callback, onStep, for implementers to supply.
 */
package com.jalvitor.bowlhealth.pedometer;

public interface StepListener {
    void onStep();
}
