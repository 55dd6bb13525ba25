/*
 * Keeps one shared LiveData holding a NotificationModel with merchant and user id arrays, and lets
 * callers add or remove a single id in either array. Each add or remove reads the current value
 * and starts from a new NotificationModel when none is set. It changes the array only when the
 * id's presence differs, then publishes the model again through setNotification.
 */
package com.fenlenia.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlenia.data.NotificationModel;

import org.apache.commons.lang3.ArrayUtils;

public class NotificationViewModel {
    private static NotificationViewModel instance;
    private MutableLiveData<NotificationModel> notification;

    private NotificationViewModel() {
        this.notification = new MutableLiveData<>();
    }

    /**
     * Creates the single instance on the first call and returns that same one on every later call.
     */
    public static NotificationViewModel getInstance() {
        if (instance == null)
            instance = new NotificationViewModel();
        return instance;
    }

    public LiveData<NotificationModel> getNotification() {
        return notification;
    }

    public void setNotification(NotificationModel notification) {
        // postValue queues the update for the main thread, so getValue shows the new model only
        // once that delivery has run; a second change made right away may start from the older
        // value.
        this.notification.postValue(notification);
    }

    public void addMerchantNotification(int id) {
        NotificationModel notificationModel = this.notification.getValue();
        if (notificationModel == null)
            notificationModel = new NotificationModel();
        // The contains check keeps ids unique; ArrayUtils.add returns a new array with id appended
        // and treats a null array as empty. For example, adding 5 to {3, 5} changes nothing, while
        // adding 7 gives {3, 5, 7}.
        if (!ArrayUtils.contains(notificationModel.getMerchant(), id))
            notificationModel.setMerchant(ArrayUtils.add(notificationModel.getMerchant(), id));
        // Publishes even when the array did not change, so observers hear from every call.
        setNotification(notificationModel);
    }

    public void removeMerchantNotification(int id) {
        NotificationModel notificationModel = this.notification.getValue();
        if (notificationModel == null)
            notificationModel = new NotificationModel();
        // removeElement returns a new array without the first match; because adds keep ids unique,
        // that one removal clears the id.
        if (ArrayUtils.contains(notificationModel.getMerchant(), id))
            notificationModel.setMerchant(ArrayUtils.removeElement(notificationModel.getMerchant(), id));
        setNotification(notificationModel);
    }

    public void addUserNotification(int id) {
        NotificationModel notificationModel = this.notification.getValue();
        if (notificationModel == null)
            notificationModel = new NotificationModel();
        if (!ArrayUtils.contains(notificationModel.getUser(), id))
            notificationModel.setUser(ArrayUtils.add(notificationModel.getUser(), id));
        setNotification(notificationModel);
    }

    public void removeUserNotification(int id) {
        NotificationModel notificationModel = this.notification.getValue();
        if (notificationModel == null)
            notificationModel = new NotificationModel();
        if (ArrayUtils.contains(notificationModel.getUser(), id))
            notificationModel.setUser(ArrayUtils.removeElement(notificationModel.getUser(), id));
        setNotification(notificationModel);
    }
}
