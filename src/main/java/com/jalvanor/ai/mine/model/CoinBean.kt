/*
 * Mutable record of an integer coin value plus two strings defaulting to empty.
 */
package com.jalvanor.ai.mine.model

class CoinBean {
    var coin = 0
    var created_on = ""
    var content = ""
}
