/*
 * Serializable profile data sent to complete the user info; every field, including height and
 * weight, is held as a String.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.io.Serializable;

public class CompleteUserinfoRequestBean implements Serializable {
    public String birthday;
    public String height;
    public String weight;
    public String sportFrequency;
    public String occupation;
    public String pressureRating;
    public String sleepQuality;
    public String sex;
}
