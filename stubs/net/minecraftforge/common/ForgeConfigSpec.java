// Stand-in for Forge's ForgeConfigSpec: values with ranges and comments, read from and written to a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /** Reads the file, puts a missing or out-of-range value back to its default and writes it back. */
    public void load(Path file) {
        // Forge's ForgeConfigSpec has no load(Path) method, since Forge's own config tracker
        // opens, corrects and saves each config file.
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            sectionComments.forEach(config::setComment);
            values.forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (!comment.isEmpty()) sectionComments.put(List.copyOf(path), comment);
            comment = "";
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V created, String name, T defaultValue, T min, T max) {
            ConfigValue<T> value = created;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = "";
            values.add(value);
            return created;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            return Pair.of(object, new ForgeConfigSpec(values, sectionComments));
        }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> {
        private List<String> path;
        private T defaultValue;
        private T min;
        private T max;
        private String comment;
        private T loaded;

        public T get() {
            return loaded == null ? defaultValue : loaded;
        }

        /** The raw value in this value's type, or null when it is missing, of another type or out of range. */
        abstract T convert(Object raw);

        private void load(CommentedFileConfig config) {
            T value = convert(config.get(path));
            loaded = value == null || value.compareTo(min) < 0 || value.compareTo(max) > 0 ? null : value;
            if (loaded == null) config.set(path, defaultValue);
            config.setComment(path, comment + "\nRange: " + min + " ~ " + max);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        @Override
        Integer convert(Object raw) {
            return raw instanceof Integer || raw instanceof Long ? (int) Math.max(Integer.MIN_VALUE,
                    Math.min(Integer.MAX_VALUE, ((Number) raw).longValue())) : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double convert(Object raw) {
            return raw instanceof Number n ? n.doubleValue() : null;
        }
    }
}
