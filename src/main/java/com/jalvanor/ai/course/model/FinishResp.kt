/*
 * Data class telling whether finishing earned a reward and how many coins it gave.
 */
package com.jalvanor.ai.course.model

data class FinishResp(
    var has_reward: Boolean,
    var coin: Int,
)
