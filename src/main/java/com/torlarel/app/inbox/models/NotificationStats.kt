/*
 * Carries the inbox's unread count, which defaults to zero when absent.
 */
package com.torlarel.app.inbox.models

data class NotificationStats(var unread: Long = 0L)
