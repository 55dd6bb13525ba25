/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is sent to the backend while a
 * user is logged in. Incoming data messages are decoded into a type and a target id.
 * Booking-related types update the shared NotificationViewModel badge sets and prepare a deep link
 * to the booking detail screen. When the message has both a title and a body, the service posts a
 * system notification and then sends an in-app local broadcast so open screens can refresh.
 */
package com.fenlenia.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavDeepLinkBuilder;

import com.fenlenia.R;
import com.fenlenia.data.viewmodel.NotificationViewModel;
import com.fenlenia.ui.booking.BookingDetailFragmentArgs;
import com.fenlenia.utils.FirebaseUtils;
import com.fenlenia.utils.UserUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Message type value for a new chat message, compared against the parsed type in the switch
     * below.
     */
    private final int NOTIFICATION_CHAT_NEW_MESSAGE = 100;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // When no user is logged in, the token is not sent.
        if(UserUtils.isLogged()) {
            FirebaseUtils.sendInstance(token, null, null);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only the data payload is read. A message with an empty data map is ignored.
        if(remoteMessage.getData().size() > 0){
            try {
                String title = remoteMessage.getData().get("title");
                String body = remoteMessage.getData().get("body");
                String strType = remoteMessage.getData().get("type");
                String strTargetId = remoteMessage.getData().get("target_id");
                String strIsMerchant = remoteMessage.getData().get("is_merchant");

                // Both type and target_id are required, even for chat messages, which do not use
                // the target id.
                if (TextUtils.isEmpty(strType) || TextUtils.isEmpty(strTargetId)) {
                    return;
                }

                // parseInt throws on non-numeric text. The outer catch then drops the whole
                // message silently.
                int type = strType != null ? Integer.parseInt(strType) : -1;
                int targetId = strTargetId != null ? Integer.parseInt(strTargetId) : -1;
                // Only the exact string "1" marks the recipient as the merchant. A missing value
                // or "true" counts as the customer.
                boolean isMerchant = "1".equals(strIsMerchant);

                Intent broadcastIntent = null;
                PendingIntent pendingIntent = null;

                // Booking notification types open the booking detail; 100 is a new chat message
                switch (type){
                    // Type 0 adds a merchant badge for the booking and clears the customer's badge
                    // for it.
                    case 0:
                        if(isMerchant){
                            NotificationViewModel.getInstance().addMerchantNotification(targetId);
                        } else {
                            NotificationViewModel.getInstance().removeUserNotification(targetId);
                        }

                        broadcastIntent = getIntentBroadcast(targetId);
                        pendingIntent = createPendingIntent(new BookingDetailFragmentArgs.Builder(targetId, isMerchant).build().toBundle(), R.id.bookingDetailFragment);
                        break;
                    // Types 1 and 3 are the reverse of type 0: they clear the merchant's badge and
                    // add one for the customer.
                    case 1:
                    case 3:
                        if(isMerchant){
                            NotificationViewModel.getInstance().removeMerchantNotification(targetId);
                        } else {
                            NotificationViewModel.getInstance().addUserNotification(targetId);
                        }

                        broadcastIntent = getIntentBroadcast(targetId);
                        pendingIntent = createPendingIntent(new BookingDetailFragmentArgs.Builder(targetId, isMerchant).build().toBundle(), R.id.bookingDetailFragment);
                        break;
                    // Types 2 and 4 clear the booking's badge on both sides.
                    case 2:
                    case 4:
                        if(isMerchant){
                            NotificationViewModel.getInstance().removeMerchantNotification(targetId);
                        } else {
                            NotificationViewModel.getInstance().removeUserNotification(targetId);
                        }
                        broadcastIntent = getIntentBroadcast(targetId);
                        pendingIntent = createPendingIntent(new BookingDetailFragmentArgs.Builder(targetId, isMerchant).build().toBundle(), R.id.bookingDetailFragment);
                        break;
                    // A chat message gets a broadcast but no pending intent, so its notification
                    // has no tap destination.
                    case NOTIFICATION_CHAT_NEW_MESSAGE:
                        broadcastIntent = new Intent("new-chat-message");
                        break;
                    default:
                        break;
                }

                // The broadcast is sent only together with a visible notification. A message
                // without a title or body still changes the badges above but notifies no open
                // screen.
                if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(body)){
                    sendNotification(title, body, pendingIntent);

                    if(broadcastIntent != null){
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                    }
                }


            } catch (Exception e){}
        }
    }

    /**
     * Builds the local "booking" broadcast, carrying the target id under the extra key booking_id.
     */
    private Intent getIntentBroadcast(int bookingId){
        Intent intent = new Intent("booking");
        intent.putExtra("booking_id", bookingId);
        return intent;
    }

    /**
     * Creates a PendingIntent that opens the given destination in nav_graph with these arguments,
     * rebuilding the navigation back stack for that destination.
     */
    private PendingIntent createPendingIntent (Bundle arguments, int id) {
        return new NavDeepLinkBuilder(this)
                .setGraph(R.navigation.nav_graph)
                .setDestination(id)
                .setArguments(arguments)
                .createPendingIntent();
    }

    private void sendNotification(String title, String message, PendingIntent pendingIntent) {
        // The mask keeps the low 28 bits of the clock, so the id is always a non-negative int. For
        // example, 0x18F2A3B4C5D becomes 0xA3B4C5D. Separate messages therefore stack instead of
        // replacing each other, unless two arrive in the same millisecond.
        int notificationId = (int) (System.currentTimeMillis() & 0xfffffffL);
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. The channel is created the first time it
        // is missing and reused after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_stat_default_notification_icon)
                .setContentText(message)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        // If the system service is unavailable, the notification is skipped without an error.
        if (manager != null)
            manager.notify(notificationId, notificationBuilder.build());
    }

}
