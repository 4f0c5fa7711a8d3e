// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.framework.module.spi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services that the host registers, by type.
 */
public enum ModuleManager {
    INSTANCE;

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
