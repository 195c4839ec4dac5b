/*
 * Configures the tab layout by installing a select-view-change handler that is bound to the
 * activity and to this same config.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.angcyo.tablayout.DslTabLayoutConfig

import kotlin.jvm.functions.Function1

internal class InitTabLayoutConfig constructor(internal val activity: TestActivity) :
        Function1<DslTabLayoutConfig, Unit> {
    override operator fun invoke(config: DslTabLayoutConfig) {
        config
                .setOnSelectViewChange(InitTabLayoutSelectViewChange(this, config))
    }
}
