// Local stand-in for the app's REST backend, written for this project: 1:1 chats with unread
// counters, in memory. The messages themselves go to the Firebase Realtime Database stand-in at
// chat_messages/<chat_id>, where the app's FirebaseUtils.getChatMessages reads them.
package localbackend;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import localbackend.LocalBackend.ApiError;
import localbackend.LocalBackend.Req;
import localbackend.Store.Chat;
import localbackend.Store.User;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import static localbackend.LocalBackend.AUTH;
import static localbackend.Store.data;

final class ChatApi {
    private final Store store;

    ChatApi(Store store) {
        this.store = store;
    }

    void register(LocalBackend b) {
        b.route("chats/list", AUTH, this::list);
        b.route("chats/detail", AUTH, this::detail);
        b.route("chats/message/send", AUTH, this::send);
    }

    private JsonElement list(Req r) {
        JsonArray a = new JsonArray();
        store.chats.values().stream().filter(c -> c.userA == r.user.id || c.userB == r.user.id)
                .sorted(Comparator.comparingLong((Chat c) -> -c.lastMessage).thenComparingInt(c -> -c.id))
                .forEach(c -> a.add(store.chatJson(c, r.user)));
        return data("chats", a);
    }

    /** The chat with user_id, made if missing; the caller has now read it. */
    private JsonElement detail(Req r) throws ApiError {
        Chat c = chatWith(r);
        if (c.userA == r.user.id) c.counterA = 0;
        else c.counterB = 0;
        return data("chat", store.chatJson(c, r.user));
    }

    /** Sends message to user_id: one more unread for the other side, and the message to Firebase. */
    private JsonElement send(Req r) throws ApiError {
        Chat c = chatWith(r);
        String message = r.need("message");
        long now = Store.now();
        if (c.userA == r.user.id) c.counterB++;
        else c.counterA++;
        c.lastMessage = now;
        Map<String, Object> value = new HashMap<>();
        value.put("user_id", r.user.id);
        value.put("message", message);
        value.put("creation_date", now);
        String chatId = String.valueOf(c.id);
        r.after.add(() -> FirebaseDatabase.getInstance().getReference("chat_messages").child(chatId).push().setValue(value));
        return data("chat", store.chatJson(c, r.user));
    }

    private Chat chatWith(Req r) throws ApiError {
        User other = store.user(r.integer("user_id"));
        if (other.id == r.user.id) throw ApiError.badRequest("You cannot chat with yourself");
        for (Chat c : store.chats.values()) {
            if ((c.userA == r.user.id && c.userB == other.id) || (c.userB == r.user.id && c.userA == other.id)) return c;
        }
        Chat c = new Chat();
        c.id = store.nextId("chat");
        c.userA = r.user.id;
        c.userB = other.id;
        store.chats.put(c.id, c);
        return c;
    }
}
