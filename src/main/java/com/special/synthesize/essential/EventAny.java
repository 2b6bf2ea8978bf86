/*
 * Keeps a static list of pages and posts events by calling each page's onEvent directly; pages add
 * themselves once their view is ready and remove themselves when it is destroyed.
 */
package com.special.synthesize.essential;

import com.special.synthesize.layer.clayer.MVPActivity;
import com.special.synthesize.layer.clayer.MVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面间的事件：path 是接收页面的路由，key 是动作，value 是数据。
 * 同步送到每个存活的 MVPFragment / MVPActivity 的 onEvent。
 */
public class EventAny<T> {
    private static final List<Object> receivers = new ArrayList<>();

    private final String path;
    private final String key;
    private final T value;

    private EventAny(String path, String key, T value) {
        this.path = path;
        this.key = key;
        this.value = value;
    }

    public static void register(Object receiver) {
        receivers.add(receiver);
    }

    public static void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public static void post(String path, String key, Object value) {
        EventAny<Object> event = new EventAny<>(path, key, value);
        // Iterates a copy, so a receiver may register or unregister during delivery; each receiver
        // gets every event and filters by path and key itself.
        for (Object receiver : new ArrayList<>(receivers)) {
            // Any receiver that is not an MVPFragment is cast to MVPActivity, so registering
            // another kind of object throws ClassCastException here.
            if (receiver instanceof MVPFragment) {
                ((MVPFragment<?, ?, ?, ?, ?>) receiver).onEvent(event);
            } else {
                ((MVPActivity<?, ?, ?, ?, ?>) receiver).onEvent(event);
            }
        }
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
