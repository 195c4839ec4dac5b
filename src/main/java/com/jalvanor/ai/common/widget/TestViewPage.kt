/*
 * A ViewPager subclass that adds no behaviour; attrs defaults to null so it can be built from
 * code.
 */
package com.jalvanor.ai.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class TestViewPage(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
