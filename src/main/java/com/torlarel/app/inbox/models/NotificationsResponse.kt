/*
 * Pairs the notification list with optional unread statistics from one response.
 */
package com.torlarel.app.inbox.models

data class NotificationsResponse(
    var notifications: List<Notification>,
    var stats: NotificationStats? = null,
)
