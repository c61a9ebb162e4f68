/*
 * Holds a list of step records, each pairing an integer step count with a time string.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 功能　用户的运动步数返回对象
 */
public class SportHistoryListResponseBean extends BaseResponseBean {

    public List<SportHistoryList> data;

    public static final class SportHistoryList {
        public int memberStep;//用户的运动步数
        public String time;//运动的时间戳
    }
}
