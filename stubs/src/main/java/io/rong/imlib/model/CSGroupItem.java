// Stand-in for RongCloud IMLib 2.x CSGroupItem (io.rong.imlib.model): a customer-service group (only a listener parameter type here).
package io.rong.imlib.model;

public class CSGroupItem {
}
