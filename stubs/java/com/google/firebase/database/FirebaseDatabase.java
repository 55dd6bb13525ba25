// Stand-in for Firebase Realtime Database (not served here): a small working in-memory database,
// one per process whatever the url, shared by the app and the local backend (which writes chat
// messages from its HTTP threads). The tree is nested maps (TreeMap, so children come in key
// order) holding String, Long, Double and Boolean leaves; a write copies the maps along its path,
// so an old tree stays intact and is compared with the new one to fire the listeners. Listeners
// are called on the main thread and not after they were removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, value);
        for (Registration r : registrations) {
            r.deliver(get(before, r.path), get(root, r.path), false);
        }
    }

    synchronized void register(List<String> path, Object listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        r.deliver(null, get(root, path), true);
    }

    synchronized void unregister(List<String> path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    private static final class Registration {
        final List<String> path;
        final Object listener;
        volatile boolean active = true;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(Object before, Object after, boolean initial) {
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            if (listener instanceof ValueEventListener) {
                if (initial || !Objects.equals(before, after)) {
                    post(() -> ((ValueEventListener) listener).onDataChange(new DataSnapshot(key, after)));
                }
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> old = children(before);
            Map<String, Object> now = children(after);
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    post(() -> l.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue())));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                String prev = previous;
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                if (!old.containsKey(e.getKey())) post(() -> l.onChildAdded(snapshot, prev));
                else if (!Objects.equals(old.get(e.getKey()), e.getValue())) post(() -> l.onChildChanged(snapshot, prev));
                previous = e.getKey();
            }
        }

        private void post(Runnable call) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) call.run();
            });
        }
    }
}
