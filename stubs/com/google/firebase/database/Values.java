// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database), which no
// registry serves: turns JSON and Java objects into the tree's values and back. Inner nodes are
// sorted maps in the database's key order (integer keys first, numerically, then the others); lists
// are stored as maps keyed "0", "1", ...; empty maps and nulls are not stored.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Conversions run both ways: fromJson and toTree build sorted maps for the tree, put rebuilds one
 * path on a write, and copy and toClass serve reads, with conversion failures thrown as
 * IllegalArgumentException where the real client throws DatabaseException.
 */
final class Values {
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = index(a);
        Long y = index(b);
        if (x != null && y != null) return Long.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static Long index(String key) {
        return key.matches("-?\\d{1,9}") ? Long.valueOf(key) : null;
    }

    static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(map, key, fromJson(object.get(key)));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < array.length(); i++) {
                putChild(map, String.valueOf(i), fromJson(array.get(i)));
            }
            return map.isEmpty() ? null : map;
        }
        return json == JSONObject.NULL ? null : toTree(json);
    }

    /** A value given to setValue as a tree value. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putChild(map, String.valueOf(e.getKey()), toTree(e.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putChild(map, String.valueOf(i++), toTree(item));
            }
        } else if (value.getClass().isArray()) {
            // Arrays are stored like lists in this stub, whereas the real client refuses to
            // serialize arrays and asks for Lists instead.
            for (int i = 0; i < Array.getLength(value); i++) {
                putChild(map, String.valueOf(i), toTree(Array.get(value, i)));
            }
        } else {
            try {
                // The Exclude and PropertyName annotations are not honoured in this stub, unlike
                // the real client's class mapper, which skips or renames such properties.
                for (Method m : value.getClass().getMethods()) {
                    String name = propertyName(m);
                    if (name != null) putChild(map, name, toTree(m.invoke(value)));
                }
                for (Field f : value.getClass().getFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !map.containsKey(f.getName())) {
                        putChild(map, f.getName(), toTree(f.get(value)));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't store " + value.getClass().getName(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static String propertyName(Method m) {
        String n = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String bare;
        if (n.startsWith("get") && n.length() > 3) bare = n.substring(3);
        else if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) bare = n.substring(2);
        else return null;
        return Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    /** node with the value at path (from index i) replaced; empty parents are dropped. */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            map.put((String) e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    /** A tree value as the given type. */
    static Object toClass(Object value, Class<?> type) {
        if (value == null) return null;
        // Object.class always gives a map copy here, whereas the real client hands back array-like
        // data (mostly integer keys) as a List.
        if (type == Object.class) return copy(value);
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            Class<?> boxed = type == boolean.class ? Boolean.class : type;
            if (boxed.isInstance(value)) return value;
        } else if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (value instanceof Number) {
                Number n = (Number) value;
                if (type == int.class || type == Integer.class) return n.intValue();
                if (type == long.class || type == Long.class) return n.longValue();
                if (type == double.class || type == Double.class) return n.doubleValue();
                if (type == float.class || type == Float.class) return n.floatValue();
                if (type == short.class || type == Short.class) return n.shortValue();
            }
        } else if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
        } else if (value instanceof Map) {
            if (type.isAssignableFrom(TreeMap.class)) return copy(value);
            if (type.isAssignableFrom(ArrayList.class)) return new ArrayList<>(((Map<?, ?>) value).values());
            return toBean((Map<?, ?>) value, type);
        }
        throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String) e.getKey();
                Method setter = setter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                if (setter != null) {
                    setter.invoke(bean, toClass(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                // A key with no setter or writable public field is dropped silently in this stub;
                // the real client logs a warning for it.
                for (Field f : type.getFields()) {
                    int mod = f.getModifiers();
                    if (f.getName().equals(key) && !Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                        f.set(bean, toClass(e.getValue(), f.getType()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert a map to " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) return m;
        }
        return null;
    }
}
