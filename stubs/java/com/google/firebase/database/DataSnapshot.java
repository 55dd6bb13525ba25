// Stand-in for Firebase Realtime Database (not served here): an immutable node of the in-memory
// database. getValue(Class) maps a node's children onto a POJO (made with its no-argument
// constructor) through public setters and public fields; a property's name is the @PropertyName
// found on the setter or field, on its getter, or on the field of the same name, else the Java
// name. Numbers and strings convert to the target type (int, long, double, float, boolean, String);
// unknown names are skipped.
package com.google.firebase.database;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    public long getChildrenCount() {
        return FirebaseDatabase.children(value).size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(e.getKey(), e.getValue()));
        }
        return children;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null || type.isInstance(v)) return v;
        // Turns any non-map value, numbers and booleans included, into its text, where Firebase's
        // mapper throws a DatabaseException for a non-string value.
        if (type == String.class && !(v instanceof Map)) return String.valueOf(v);
        // Any value whose text is not "true" (ignoring case) gives false here, where Firebase
        // rejects a non-boolean value.
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(String.valueOf(v));
        if (!(v instanceof Map)) {
            // A numeric string such as "42" is parsed here, and an int target wraps silently
            // (3000000000 gives -1294967296), where Firebase throws instead.
            BigDecimal n = new BigDecimal(String.valueOf(v));
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            throw new IllegalArgumentException("Can't convert " + v + " to " + type.getName());
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object pojo = constructor.newInstance();
            Map<String, Object> sinks = sinks(type);
            for (Map.Entry<String, Object> e : FirebaseDatabase.children(v).entrySet()) {
                Object sink = sinks.get(e.getKey());
                if (sink instanceof Field) {
                    Field f = (Field) sink;
                    f.set(pojo, convert(e.getValue(), f.getType()));
                } else if (sink instanceof Method) {
                    Method m = (Method) sink;
                    m.invoke(pojo, convert(e.getValue(), m.getParameterTypes()[0]));
                }
            }
            return pojo;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }

    /** Property name -> public field or setter (setters win). */
    private static Map<String, Object> sinks(Class<?> type) {
        Map<String, Object> sinks = new HashMap<>();
        for (Field f : type.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            sinks.put(name(f.getName(), f, getter(type, f.getName())), f);
        }
        for (Method m : type.getMethods()) {
            String n = m.getName();
            if (n.length() > 3 && n.startsWith("set") && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                String bare = Character.toLowerCase(n.charAt(3)) + n.substring(4);
                sinks.put(name(bare, m, getter(type, bare), field(type, bare)), m);
            }
        }
        return sinks;
    }

    private static String name(String bare, AnnotatedElement... candidates) {
        for (AnnotatedElement e : candidates) {
            PropertyName p = e != null ? e.getAnnotation(PropertyName.class) : null;
            if (p != null) return p.value();
        }
        return bare;
    }

    private static Method getter(Class<?> type, String bare) {
        String cap = Character.toUpperCase(bare.charAt(0)) + bare.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                return type.getMethod(prefix + cap);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String bare) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(bare);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
