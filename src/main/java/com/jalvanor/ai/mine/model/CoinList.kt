/*
 * Holds a coin total and the optional list of coin entries.
 */
package com.jalvanor.ai.mine.model

class CoinList {
    var coin = 0
    var list: List<CoinBean>? = null
}
