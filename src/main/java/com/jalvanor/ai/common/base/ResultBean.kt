/*
 * Immutable envelope of code, nullable data and message, covariant in its data type.
 */
package com.jalvanor.ai.common.base

class ResultBean<out T>(val code: Int, val data: T?, val msg: String)
