/*
 * Holds a step count as a string in a public, non-final field.
 */
package com.jalvitor.bowlhealth.message;

//自定义东西，vip后设置自定义步数
public class SetSelfStepContMesage {
    public String mSetSelfStepCount;

    public SetSelfStepContMesage(String StepCount) {
        this.mSetSelfStepCount = StepCount;
    }
}
