/*
 * Wraps the optional list of orders returned for one page.
 */
package com.jalvanor.ai.mine.model

class OrderList {
    var list: List<OrderBean>? = null
}
