/*
 * Wraps a single price as a string, empty by default.
 */
package com.jalvanor.ai.course.model

data class PayPrice(var price: String = "")
