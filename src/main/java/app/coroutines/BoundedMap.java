/*
 * Size-capped LinkedHashMap; the accessOrder flag passed to the constructor decides whether
 * eviction follows access or insertion order. kind picks both the cap and the accepted key type.
 * Kind 0 takes List keys and keeps at most 64 entries. Any other kind takes Long keys with byte[]
 * values and keeps at most 12. For keys of the wrong type, get, remove and containsKey return null
 * or false, getOrDefault returns the caller's default, and the table is not touched. The default
 * Map methods are routed through MapDefaults.
 */
package app.coroutines;

import java.util.Map;
import collections.MapDefaults;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class BoundedMap extends LinkedHashMap implements Map {
    /**
     * 0 selects List keys capped at 64; any other value selects Long keys capped at 12, and only
     * kind 1 also narrows containsValue to byte[].
     */
    public final int kind;

    public BoundedMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    @Override // java.util.Map, java.util.Map
    public Object compute(Object key, BiFunction remapping) {
        return MapDefaults.compute(this, key, remapping);
    }

    @Override // java.util.Map, java.util.Map
    public Object computeIfAbsent(Object key, Function mapping) {
        return MapDefaults.computeIfAbsent(this, key, mapping);
    }

    @Override // java.util.Map, java.util.Map
    public Object computeIfPresent(Object key, BiFunction remapping) {
        return MapDefaults.computeIfPresent(this, key, remapping);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // A key of the wrong type answers false at once; for example a String key in a kind 0 map
        // never reaches the hash table.
        switch (this.kind) {
            case 0:
                if (key instanceof List) {
                    return super.containsKey(key);
                }
                return false;
            default:
                if (key instanceof Long) {
                    return super.containsKey(key);
                }
                return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public boolean containsValue(Object value) {
        // Only kind 1 filters values by type; every other kind, 0 included, searches all values.
        switch (this.kind) {
            case 1:
                if (value instanceof byte[]) {
                    return super.containsValue(value);
                }
                return false;
            default:
                return super.containsValue(value);
        }
    }

    @Override // java.util.Map, java.util.Map
    public void forEach(BiConsumer action) {
        MapDefaults.forEach(this, action);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        switch (this.kind) {
            case 0:
                if (key instanceof List) {
                    return super.get(key);
                }
                return null;
            default:
                if (key instanceof Long) {
                    // The byte[] cast means a value of another type stored under a Long key throws
                    // here instead of being returned.
                    return (byte[]) super.get(key);
                }
                return null;
        }
    }

    @Override // java.util.Map, java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (this.kind) {
            case 0:
                if (key instanceof List) {
                    return MapDefaults.getOrDefault(this, key, defaultValue);
                }
                // A key of the wrong type returns the caller's default, the same result an absent
                // key gives.
                return defaultValue;
            default:
                if (key instanceof Long) {
                    return (byte[]) MapDefaults.getOrDefault(this, key, (byte[]) defaultValue);
                }
                return defaultValue;
        }
    }

    @Override // java.util.Map, java.util.Map
    public Object merge(Object key, Object value, BiFunction remapping) {
        return MapDefaults.merge(this, key, value, remapping);
    }

    @Override // java.util.Map, java.util.Map
    public Object putIfAbsent(Object key, Object value) {
        return MapDefaults.putIfAbsent(this, key, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        switch (this.kind) {
            case 0:
                if (key instanceof List) {
                    return super.remove(key);
                }
                return null;
            default:
                if (key instanceof Long) {
                    return (byte[]) super.remove(key);
                }
                return null;
        }
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        // LinkedHashMap calls this after each insertion, and returning true drops the eldest
        // entry; a kind 0 map holding 64 entries that gains a 65th loses its oldest one and stays
        // at 64.
        switch (this.kind) {
            case 0:
                return super.size() > 64;
            default:
                // Other kinds hold at most 12 entries.
                return super.size() > 12;
        }
    }

    @Override // java.util.Map, java.util.Map
    public Object replace(Object key, Object value) {
        return MapDefaults.replace(this, key, value);
    }

    @Override // java.util.Map, java.util.Map
    public void replaceAll(BiFunction function) {
        MapDefaults.replaceAll(this, function);
    }

    @Override // java.util.Map, java.util.Map
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return MapDefaults.replace(this, key, oldValue, newValue);
    }

    @Override // java.util.Map, java.util.Map
    public final boolean remove(Object key, Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a non-null value, and the other kinds need a byte[] value;
                // otherwise nothing is removed and false is returned.
                if (key instanceof List && value != null) {
                    return MapDefaults.remove(this, key, value);
                }
                return false;
            default:
                if (key instanceof Long && value instanceof byte[]) {
                    return MapDefaults.remove(this, key, value);
                }
                return false;
        }
    }
}
