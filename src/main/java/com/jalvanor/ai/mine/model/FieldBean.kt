/*
 * Mutable pair of integer id and name; defaults zero and empty.
 */
package com.jalvanor.ai.mine.model

class FieldBean {
    var fieldid = 0
    var name = ""
}
