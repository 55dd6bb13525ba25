// Stand-in for Firebase Messaging (a push service, not served here): a push message. As in
// Firebase, it is made from a Bundle whose string values are the message's data
// (e.g. title, body, type, target_id, is_merchant).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) data.put(key, (String) value);
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
