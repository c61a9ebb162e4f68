// Stand-in for RongCloud IMLib 2.x CustomServiceMode (io.rong.imlib.model): who answers in a customer-service session.
package io.rong.imlib.model;

public enum CustomServiceMode {
    CUSTOM_SERVICE_MODE_NO_SERVICE, CUSTOM_SERVICE_MODE_ROBOT, CUSTOM_SERVICE_MODE_HUMAN
}
