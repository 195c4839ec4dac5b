/*
 * Mutable account holder: four binding flags default false, three strings default empty.
 */
package com.jalvanor.ai.mine.model

class AccountBean {
    var is_binding_phone = false
    var is_binding_qq = false
    var is_binding_we_chat = false
    var is_binding_wei_bo = false
    var username = ""
    var phone = ""
    var email = ""
}
