// Stand-in for the host framework: fills a config class from a bank login's settings.
package kd.ebg.receipt.common.framework.receipt.util;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;

public class EBConfigBuilder {
    private static final EBConfigBuilder INSTANCE = new EBConfigBuilder();
    private final Map<String, Properties> settings = new ConcurrentHashMap<>();

    public static EBConfigBuilder getInstance() {
        return INSTANCE;
    }

    public void setSettings(String bankLoginId, Properties loginSettings) {
        settings.put(bankLoginId, loginSettings);
    }

    public <T> T buildConfig(Class<T> type, String bankLoginId) {
        Properties loginSettings = settings.getOrDefault(bankLoginId, new Properties());
        try {
            T config = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == String.class) {
                    EBConfigMark mark = field.getAnnotation(EBConfigMark.class);
                    String key = mark == null || mark.name().isEmpty() ? field.getName() : mark.name();
                    field.setAccessible(true);
                    field.set(config, loginSettings.getProperty(key, mark == null ? null : mark.defaultValue()));
                }
            }
            return config;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
