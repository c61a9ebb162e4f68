/*
 * Declares one callback, updateUi, through which a step count arrives as an int.
 */
package com.jalvitor.bowlhealth.step;

/**返回当前步数的
 */
public interface UpdateUiCallBack {
    void updateUi(int num);
}
