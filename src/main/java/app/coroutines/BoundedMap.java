package app.coroutines;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A LinkedHashMap capped by kind. Kind 0 has List keys and holds at most 64 entries. Other kinds
 * have Long keys with byte[] values and hold at most 12. With accessOrder true, eviction drops the
 * least recently used entry.
 */
public final class BoundedMap extends LinkedHashMap implements Map {
    public final int kind;

    public BoundedMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }

    /**
     * These go through the j$ default implementations, which work via this map's get, put and
     * remove, so the key filters and the size cap still apply.
     */
    @Override // java.util.Map, j$.util.Map
    public Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override // java.util.Map, j$.util.Map
    public Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override // java.util.Map, j$.util.Map
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    /**
     * A key of the wrong type answers false without a lookup.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return super.containsKey((List) obj);
                }
                return false;
            default:
                if (obj instanceof Long) {
                    return super.containsKey((Long) obj);
                }
                return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public boolean containsValue(Object obj) {
        switch (this.kind) {
            // Only kind 1 restricts value types. Other kinds accept any value.
            case 1:
                if (obj instanceof byte[]) {
                    return super.containsValue((byte[]) obj);
                }
                return false;
            default:
                return super.containsValue(obj);
        }
    }

    @Override // java.util.Map, j$.util.Map
    public void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return super.get((List) obj);
                }
                return null;
            default:
                if (obj instanceof Long) {
                    return (byte[]) super.get((Long) obj);
                }
                return null;
        }
    }

    @Override // java.util.Map, j$.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return Map$_CC.$default$getOrDefault(this, (List) obj, obj2);
                }
                return obj2;
            default:
                if (obj instanceof Long) {
                    return (byte[]) Map$_CC.$default$getOrDefault(this, (Long) obj, (byte[]) obj2);
                }
                return obj2;
        }
    }

    @Override // java.util.Map, j$.util.Map
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override // java.util.Map, j$.util.Map
    public Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return super.remove((List) obj);
                }
                return null;
            default:
                if (obj instanceof Long) {
                    return (byte[]) super.remove((Long) obj);
                }
                return null;
        }
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(java.util.Map.Entry entry) {
        switch (this.kind) {
            case 0:
                // Called after each put. Returning true removes the eldest entry, so the 65th
                // entry pushes one out and size stays at 64.
                return super.size() > 64;
            default:
                return super.size() > 12;
        }
    }

    @Override // java.util.Map, j$.util.Map
    public Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override // java.util.Map, j$.util.Map
    public void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    @Override // java.util.Map, j$.util.Map
    public boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override // java.util.Map, j$.util.Map
    public final boolean remove(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns false for a null value, even when the key maps to null.
                if (obj instanceof List && obj2 != null) {
                    return Map$_CC.$default$remove(this, (List) obj, obj2);
                }
                return false;
            default:
                if (obj instanceof Long && obj2 instanceof byte[]) {
                    return Map$_CC.$default$remove(this, (Long) obj, (byte[]) obj2);
                }
                return false;
        }
    }
}
