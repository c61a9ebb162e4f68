// Stand-in for RongCloud IMLib 2.x CSCustomServiceInfo (io.rong.imlib.model): visitor details for a session (the app passes null).
package io.rong.imlib.model;

public class CSCustomServiceInfo {
}
