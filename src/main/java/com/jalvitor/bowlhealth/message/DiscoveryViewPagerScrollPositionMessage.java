/*
 * Carries one flag, isLast, fixed when the instance is made.
 */
package com.jalvitor.bowlhealth.message;

public class DiscoveryViewPagerScrollPositionMessage {
    public final boolean isLast;

    public DiscoveryViewPagerScrollPositionMessage(boolean isLast) {
        this.isLast = isLast;
    }
}
