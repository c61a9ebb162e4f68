/*
 * Holds a type string and a position in public fields that stay writable after construction.
 */
package com.jalvitor.bowlhealth.message;

//刷新我的训练数据消息
public class EditorMyTrainMessage {
    public String type;//注销登陆，重新获取数据（没网络的时候图片点击）
    public int position;//更新某条数据

    public EditorMyTrainMessage(String type, int position) {
        this.type = type;
        this.position = position;
    }
}
