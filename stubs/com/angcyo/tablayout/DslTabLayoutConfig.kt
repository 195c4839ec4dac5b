// Stand-in for DslTabLayoutConfig (com.angcyo.tablayout, not served here): the tab layout's select callback.
package com.angcyo.tablayout

import android.view.View
import kotlin.jvm.functions.Function4

class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    internal var selectViewChange: Function4<View?, List<View>, Boolean, Boolean, Unit>? = null

    fun setOnSelectViewChange(onSelectViewChange: Function4<View?, List<View>, Boolean, Boolean, Unit>) {
        selectViewChange = onSelectViewChange
    }
}
