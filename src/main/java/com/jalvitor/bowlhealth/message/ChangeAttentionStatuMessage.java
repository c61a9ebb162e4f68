/*
 * Holds an author id and a type string in final fields, both set by the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class ChangeAttentionStatuMessage {
    public final String authorId;
    public final String type;//1,已经关注，0取消关注

    public ChangeAttentionStatuMessage(String authorId, String type) {
        this.authorId = authorId;
        this.type = type;
    }
}
