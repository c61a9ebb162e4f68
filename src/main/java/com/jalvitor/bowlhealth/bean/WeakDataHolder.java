/*
 * One shared map keyed by string. getData removes the entry, so each saved object can be read once
 * and a second read of the same id returns null.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 在页面之间传递过大而不适合放进 Intent 的数据。写入后由下一个页面立即读取。
 */

public class WeakDataHolder {
    private static final WeakDataHolder instance = new WeakDataHolder();
    private final Map<String, Object> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return instance;
    }

    public void saveData(String id, Object object) {
        map.put(id, object);
    }

    public Object getData(String id) {
        return map.remove(id);
    }
}
