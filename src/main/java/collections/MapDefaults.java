/*
 * Static forms of the Map default methods, each taking the target map first. getOrDefault, both
 * remove and replace forms and compute tell a null value from a missing key with containsKey,
 * while putIfAbsent, computeIfAbsent, computeIfPresent and merge treat a null value as absent.
 * Nothing is locked, so each read and the write after it are separate calls on the map.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The default methods of java.util.Map as the desugared library hands them to classes that override them: each one
 * works only through the map's get, containsKey, put, remove and entrySet, so a subclass's key filters and size cap
 * keep applying (as the interface's own defaults specify).
 */
public final class MapDefaults {
    private MapDefaults() {
    }

    public static Object getOrDefault(Map map, Object key, Object defaultValue) {
        Object value = map.get(key);
        // containsKey runs only after get returned null; a key mapped to null yields null, not
        // defaultValue.
        return value != null || map.containsKey(key) ? value : defaultValue;
    }

    public static void forEach(Map map, BiConsumer action) {
        Objects.requireNonNull(action);
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            action.accept(entry.getKey(), entry.getValue());
        }
    }

    public static void replaceAll(Map map, BiFunction function) {
        Objects.requireNonNull(function);
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // An exception from the function stops the walk, leaving earlier entries already
            // replaced.
            entry.setValue(function.apply(entry.getKey(), entry.getValue()));
        }
    }

    public static Object putIfAbsent(Map map, Object key, Object value) {
        Object current = map.get(key);
        // A key mapped to null is overwritten; a non-null current value is returned unwritten.
        if (current == null) {
            current = map.put(key, value);
        }
        return current;
    }

    public static boolean remove(Map map, Object key, Object value) {
        Object current = map.get(key);
        // Needs an equal current value and, for a null one, a present key, so remove(k, null) on a
        // missing key returns false.
        if (!Objects.equals(current, value) || (current == null && !map.containsKey(key))) {
            return false;
        }
        map.remove(key);
        return true;
    }

    public static boolean replace(Map map, Object key, Object oldValue, Object newValue) {
        Object current = map.get(key);
        if (!Objects.equals(current, oldValue) || (current == null && !map.containsKey(key))) {
            return false;
        }
        // A match is written even when newValue equals the old value.
        map.put(key, newValue);
        return true;
    }

    public static Object replace(Map map, Object key, Object value) {
        Object current = map.get(key);
        // Writes only over an existing mapping, null-valued ones included; a missing key returns
        // null with no write.
        if (current != null || map.containsKey(key)) {
            current = map.put(key, value);
        }
        return current;
    }

    public static Object computeIfAbsent(Map map, Object key, Function mappingFunction) {
        Objects.requireNonNull(mappingFunction);
        Object current = map.get(key);
        if (current == null) {
            // A null result leaves the map unchanged.
            Object created = mappingFunction.apply(key);
            if (created != null) {
                map.put(key, created);
                return created;
            }
        }
        return current;
    }

    public static Object computeIfPresent(Map map, Object key, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Object oldValue = map.get(key);
        if (oldValue == null) {
            return null;
        }
        Object newValue = remappingFunction.apply(key, oldValue);
        if (newValue != null) {
            map.put(key, newValue);
        } else {
            map.remove(key);
        }
        return newValue;
    }

    public static Object compute(Map map, Object key, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Object oldValue = map.get(key);
        Object newValue = remappingFunction.apply(key, oldValue);
        if (newValue == null) {
            // A null result deletes an existing mapping; a missing key gets no remove call.
            if (oldValue != null || map.containsKey(key)) {
                map.remove(key);
            }
            return null;
        }
        map.put(key, newValue);
        return newValue;
    }

    public static Object merge(Map map, Object key, Object value, BiFunction remappingFunction) {
        Objects.requireNonNull(remappingFunction);
        Objects.requireNonNull(value);
        Object oldValue = map.get(key);
        // The function sees old then new and runs only on a non-null old value: old 2, value 3 and
        // Integer::sum store 5.
        Object newValue = oldValue == null ? value : remappingFunction.apply(oldValue, value);
        if (newValue == null) {
            map.remove(key);
        } else {
            map.put(key, newValue);
        }
        return newValue;
    }
}
