/*
 * Holds three unread counters, a total and a nullable MessageBean list.
 */
package com.jalvanor.ai.mine.model

class MessageList {
    var unread_num = 0
    var sys_unread_num = 0
    var feedback_unread_num = 0
    var total = 0
    /**
     * Stays null until assigned, so callers must null-check before iterating.
     */
    var message: List<MessageBean>? = null
}
