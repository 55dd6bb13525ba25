/*
 * Robolectric tests of the chat inbox, of a conversation opened from a business's profile, and of
 * a booking push on the shop side. Each test sets up other accounts and their actions through
 * backend calls made with those accounts' tokens. It then drives the app's views, found by id in
 * the current screen, and checks both the screen and the backend. Pushes reach the app through
 * push(), which starts the messaging service with the data pairs as intent extras. The row helpers
 * idle the looper before reading a RecyclerView's laid-out children.
 */
package com.fenlenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.NotificationModel;
import com.fenlenia.data.viewmodel.NotificationViewModel;
import com.fenlenia.service.MyFirebaseMessagingService;
import com.fenlenia.ui.business.DashboardBusinessFragment;
import com.fenlenia.ui.business.profile_detail.UserProDetailFragment;
import com.fenlenia.ui.chat.ChatMessagesFragment;
import com.fenlenia.ui.dashboard.DashboardFragment;
import com.fenlenia.ui.search.SearchUsersFragment;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ChatTest extends AppTestCase {

    @Test
    public void inboxListsChatWithUnreadCounterAndOpensIt() {
        // Only this account is logged in on the device; the other one just exists on the backend
        // and acts through its token.
        Account me = logIn(signUp("inbox_me"));
        Account other = signUp("inbox_other");
        // Sent before launch, so the inbox already holds one unread chat from the other user when
        // it first loads.
        call("chats/message/send", other.token, "user_id", String.valueOf(me.user.userID), "message", "Ciao!");
        launch();
        waitForScreen(DashboardFragment.class);
        view(R.id.nav_chat).performClick();
        // row() returns "" while the list has no such row, so the condition stays false until the
        // data arrives instead of throwing.
        waitFor("the chat row", () -> row(R.id.list, 0, R.id.txt_fullname).equals("inbox_other"));
        assertEquals("1", row(R.id.list, 0, R.id.txt_counter));

        // Another message and its push: the inbox reloads on the new-message broadcast.
        call("chats/message/send", other.token, "user_id", String.valueOf(me.user.userID), "message", "Ci sei?");
        // The message is already stored by the call above; the push only makes the inbox fetch
        // again, so the counter reaching 2 shows a reload took place.
        push("type", "100", "target_id", "1", "title", "inbox_other", "body", "Ci sei?");
        waitFor("the counter at 2", () -> row(R.id.list, 0, R.id.txt_counter).equals("2"));

        rows(view(R.id.list)).get(0).performClick();
        waitForScreen(ChatMessagesFragment.class);
        assertEquals("inbox_other", toolbar().getToolbar().getTitle().toString());
        // Both messages appear in send order.
        waitFor("both messages", () -> texts(R.id.rv_chat, R.id.txt_message).equals(List.of("Ciao!", "Ci sei?")));
        // Both messages come from the other user, so each row shows that user's name.
        assertEquals(List.of("inbox_other", "inbox_other"), texts(R.id.rv_chat, R.id.txt_fullname));
        // shopChat() returns the first chat of any account, here the logged-in client's; opening
        // the conversation marks it read.
        assertEquals("read once opened", 0, shopChat(me).get("counter").getAsInt());
    }

    @Test
    public void conversationFromBusinessProfileSendsAndReceives() {
        Account shop = business("chat_shop", "{\"company_name\":\"Salone Aurora\",\"address\":\"Via Roma 1\"}", true, null);
        logIn(signUp("chat_client"));
        launch();
        waitForScreen(DashboardFragment.class);
        view(R.id.nav_search).performClick();
        // Gives the search tab 100 ms to appear before its button is looked up.
        idle(Duration.ofMillis(100));
        view(R.id.btn_search_user).performClick();
        waitForScreen(SearchUsersFragment.class);
        ((EditText) view(R.id.et_text)).setText("Aurora");
        view(R.id.btn_search).performClick();
        waitFor("the business", () -> row(R.id.list, 0, R.id.txt_fullname).equals("chat_shop"));
        rows(view(R.id.list)).get(0).performClick();
        waitForScreen(UserProDetailFragment.class);
        waitFor("the profile", () -> "Salone Aurora".equals(((TextView) view(R.id.txt_company_name)).getText().toString()));

        // The chat item sits in the profile's toolbar menu; firing it by id opens the conversation
        // with this business.
        toolbar().getToolbar().getMenu().performIdentifierAction(R.id.nav_chat, 0);
        waitForScreen(ChatMessagesFragment.class);
        // The title is the company name, not the username.
        assertEquals("Salone Aurora", toolbar().getToolbar().getTitle().toString());
        waitFor("the chat", () -> view(R.id.pb_progress).getVisibility() == View.GONE);

        // An empty message is refused before it is sent.
        view(R.id.btn_send).performClick();
        assertTrue(view(R.id.btn_send).isEnabled());
        assertEquals(View.GONE, view(R.id.pb_progress).getVisibility());
        assertEquals(0, shopChat(shop).get("counter").getAsInt());

        ((EditText) view(R.id.et_chat_message)).setText("Buongiorno, siete aperti sabato?");
        view(R.id.btn_send).performClick();
        waitFor("the sent message and its answer", () -> view(R.id.btn_send).isEnabled() // the listener may show it first
                && texts(R.id.rv_chat, R.id.txt_message).equals(List.of("Buongiorno, siete aperti sabato?")));
        // The field is cleared after a send.
        assertEquals("", ((EditText) view(R.id.et_chat_message)).getText().toString());
        // texts() skips rows without a name view, so an empty list means the client's own message
        // is drawn without a name.
        assertEquals(List.of(), texts(R.id.rv_chat, R.id.txt_fullname));
        assertEquals(1, shopChat(shop).get("counter").getAsInt());

        // The shop answers from its device: the listener shows it on the left, with its name.
        int clientId = shopChat(shop).get("user_id").getAsInt();
        call("chats/message/send", shop.token, "user_id", String.valueOf(clientId), "message", "Sì, fino alle 13");
        // No push is sent here, so the answer has to arrive through the app's own listener.
        waitFor("the answer", () -> texts(R.id.rv_chat, R.id.txt_message).size() == 2);
        assertEquals("Sì, fino alle 13", texts(R.id.rv_chat, R.id.txt_message).get(1));
        // Only the answer has a name row, and it shows the company name.
        assertEquals(List.of("Salone Aurora"), texts(R.id.rv_chat, R.id.txt_fullname));
    }

    @Test
    public void bookingPushRaisesShopBadgeAndOpensShopBooking() {
        logIn(signUp("push_shop"));
        launch();
        waitForScreen(DashboardFragment.class);
        view(R.id.btn_services).performClick();
        waitForScreen(DashboardBusinessFragment.class);
        // The receiver must be registered before the push, because the local broadcast it records
        // is sent while the push is handled.
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("booking"));

        // target_id 42 is the booking id that the badge, the broadcast and the notification's deep
        // link are all expected to carry.
        push("type", "0", "target_id", "42", "is_merchant", "1", "title", "Nuova prenotazione", "body", "Hai una nuova richiesta");

        waitFor("the shop badge", () -> view(R.id.txt_counter).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) view(R.id.txt_counter)).getText().toString());
        // The badge state lives in a shared view-model singleton: the merchant list holds the
        // booking id, and the user counter is untouched.
        NotificationModel badges = NotificationViewModel.getInstance().getNotification().getValue();
        assertArrayEquals(new Integer[]{42}, badges.getMerchant());
        assertEquals(0, badges.getCounterUser());
        assertEquals(1, broadcasts.size());
        assertEquals(42, broadcasts.get(0).getIntExtra("booking_id", 0));

        // Robolectric's shadow lists every notification the app posted through
        // NotificationManager.
        List<Notification> posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Nuova prenotazione", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // These are the extras keys that the androidx Navigation deep-link builder puts on its
        // intent; the last id is the destination that opens.
        int[] ids = open.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        assertEquals(R.id.bookingDetailFragment, ids[ids.length - 1]);
        Bundle args = open.getBundleExtra("android-support-nav:controller:deepLinkExtras");
        assertEquals(42, args.getInt("booking_id"));
        assertTrue("a shop's booking opens on the shop side", args.getBoolean("is_shop"));
    }

    /** Delivers a push to the app's messaging service as Firebase would. */
    private static void push(String... data) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // Arguments are key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // data[i + 1].
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        // Builds and starts the service with the messaging-event intent, so the extras reach it on
        // the same entry path a delivered push uses.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private View view(int id) {
        // requireView() throws if the current fragment has no view yet.
        return current().requireView().findViewById(id);
    }

    private FlexiToolbar toolbar() {
        return (FlexiToolbar) view(R.id.toolbar);
    }

    /** The list's rows once laid out. */
    private static List<View> rows(View list) {
        // Idling first lets posted adapter updates lay out. Only attached children are returned,
        // so rows scrolled off screen are missing.
        idle(Duration.ofMillis(100));
        RecyclerView rv = (RecyclerView) list;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private String row(int list, int index, int field) {
        List<View> rows = rows(view(list));
        // Returns "" instead of failing when the list is shorter than index + 1, so polling
        // conditions simply stay false.
        return rows.size() <= index ? "" : ((TextView) rows.get(index).findViewById(field)).getText().toString();
    }

    /** The texts of one field in every row that has it. */
    private List<String> texts(int list, int field) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(view(list))) {
            TextView text = row.findViewById(field);
            // A row whose layout has no view with that id is skipped. For field txt_fullname this
            // leaves the user's own messages out.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static JsonObject shopChat(Account shop) {
        // Reads data.chats[0] from chats/list for the given token; it throws if the account has no
        // chat.
        return call("chats/list", shop.token).getAsJsonObject("data").getAsJsonArray("chats").get(0).getAsJsonObject();
    }
}
