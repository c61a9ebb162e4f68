// Stand-in for RongCloud IMLib 2.x CustomServiceConfig (io.rong.imlib): the started session's settings (none are read by the app).
package io.rong.imlib;

public class CustomServiceConfig {
}
