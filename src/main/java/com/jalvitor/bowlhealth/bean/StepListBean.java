package com.jalvitor.bowlhealth.bean;

public class StepListBean {
    /**
     * Epoch milliseconds. today is a preformatted display label, so the two are not
     * interchangeable.
     */
    public long sportDate;//运动的日期 毫秒数
    public String stepNum;//一天的总的步数
    public String today;//今天的日期 3月 25日
}
