/*
 * Carries an action type and a position in public, non-final fields.
 */
package com.jalvitor.bowlhealth.message;

public class AddActionMessage {
    public String actionTYpe;
    public int position;

    public AddActionMessage(String actionTYpe, int position) {
        this.actionTYpe = actionTYpe;
        this.position = position;
    }
}
