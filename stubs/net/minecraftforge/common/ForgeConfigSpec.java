// Stand-in for Forge's config spec: each value reads the loaded TOML file, else gives its default.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    private Config config;

    // the host hands in the loaded file
    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Dropped here; Forge writes comments into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, path, defaultValue, min, max);
        }

        // entries that fail the validator are dropped
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, path, defaultValue,
                    raw -> raw instanceof List<?> list ? (List<? extends T>) list.stream().filter(elementValidator).toList() : null);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String path;
        private final T defaultValue;
        private final Function<Object, T> read; // the file's value, null when it doesn't fit

        ConfigValue(ForgeConfigSpec spec, String path, T defaultValue, Function<Object, T> read) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.read = read;
        }

        public T get() {
            // With no file loaded this gives the default, where Forge throws.
            T value = read.apply(spec.config == null ? null : spec.config.get(path));
            return value == null ? defaultValue : value;
        }
    }

    // an int kept inside its range
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, String path, int defaultValue, int min, int max) {
            super(spec, path, defaultValue, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.intValue())) : null);
        }
    }
}
