package com.zenvizo.utils;

import com.hwangjr.rxbus.Bus;

/**
 * The app's one event bus, the library's shared instance.
 */
public class RxBus {
    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
