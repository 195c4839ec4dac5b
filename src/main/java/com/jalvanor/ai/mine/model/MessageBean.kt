/*
 * Mutable message record; type and is_read are Int, texts default empty.
 */
package com.jalvanor.ai.mine.model

class MessageBean {
    var type = 0
    var is_read = 0
    var content = ""
    var created_on = ""
    var reply_content = ""
    var reply_time = ""
}
