package app.gradient.model;

/** The notification record (NotificationItem) under the name MyFirebaseMessagingService uses. */
public final class Notification2 extends NotificationItem {
}
