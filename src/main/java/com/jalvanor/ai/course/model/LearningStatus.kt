package com.jalvanor.ai.course.model

object LearningStatus {
    //解锁状态 -1：未解锁 0：未学习(已解锁) 1：学习中(已解锁) 2：已完成(已解锁)  3 已复习（已解锁)
    val locked = -1
    /**
     * Every value from 0 upward counts as unlocked; only Locked is negative.
     */
    val Unlocked = 0
    val learning = 1
    val finished = 2
    val review = 3
}
