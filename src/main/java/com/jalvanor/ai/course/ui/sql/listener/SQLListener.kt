package com.jalvanor.ai.course.ui.sql.listener

import com.jalvanor.ai.course.model.SQLResult

/**
 * 数据库代码运行listener
 */
interface SQLListener {

    /** 运行代码结果 */
    fun onRunCodeOutResult(result: SQLResult)

}
