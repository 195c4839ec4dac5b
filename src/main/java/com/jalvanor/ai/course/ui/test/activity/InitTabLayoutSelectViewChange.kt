/*
 * Handles tab selection changes by telling the console of the page shown in the view pager to
 * switch to the selected tab. Pages with no console registered are ignored, so choice-question
 * pages never react.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.view.View

import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslTabLayoutConfig
import com.jalvanor.ai.R
import com.jalvanor.ai.common.widget.TestViewPage
import com.jalvanor.ai.course.model.CodeConsoleChangeTab

import kotlin.jvm.functions.Function4

internal class InitTabLayoutSelectViewChange constructor(
    private val owner: InitTabLayoutConfig,
    private val tabLayoutConfig: DslTabLayoutConfig
) :
        Function4<View?, List<View>, Boolean, Boolean, Unit> {
    override operator fun invoke(
        view: View?,
        selectViewList: List<View>,
        fromClick: Boolean,
        fromInterceptSelect: Boolean
    ) {
        // Only the first three tabs switch the console of the current page
        if (owner.activity.findViewById<DslTabLayout>(R.id.tab_layout).currentItemIndex > -1) {
            if ((tabLayoutConfig.tabLayout.currentItemIndex < 3)) {
                // The map is keyed by pager position, so this lookup finds the console the adapter
                // stored for the visible page.
                var tab: CodeConsoleChangeTab? =
                        owner.activity.consoles[(owner.activity.findViewById<TestViewPage>(R.id.vp).getCurrentItem())]
                if ((tab != null)) {
                    tab
                            .changeTab(owner.activity.findViewById<DslTabLayout>(R.id.tab_layout).currentItemIndex)
                }
            }
        }
    }
}
