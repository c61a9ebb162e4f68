/*
 * No fields; an instance conveys nothing beyond its type.
 */
package com.jalvitor.bowlhealth.message;

public class ViewPagerNoScrollMessage {
    public ViewPagerNoScrollMessage() {
    }
}
