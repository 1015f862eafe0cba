package app.garrodor.adapter;

/** The host of the notification list (NotificationFragment), kept by NotificationListAdapter for row clicks. */
public interface NotificationCallback {
}
