// Stand-in for OkGo 3's HttpHeaders (com.lzy.okgo.model): header names to values, in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
