/*
 * Supplies the code and msg fields inherited by every bean that extends it.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 基础响应实体类
 */

public class BaseResponseBean {
    public int code ;
    public String msg ;
}
