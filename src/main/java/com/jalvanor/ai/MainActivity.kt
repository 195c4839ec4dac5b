/*
 * Hosts four tab fragments in one container, tagged "tab0" to "tab3". A tab's fragment is created
 * the first time that tab is chosen and is only shown or hidden after that. The four text labels
 * form the tab bar: clicking one calls select with its index, which swaps fragments and recolours
 * the labels. Two static flags let other screens ask, before this screen resumes, to jump back to
 * the first tab or to drop the hidden tab fragments so they are rebuilt later. When GuideUtil
 * reports a first visit, the flag is stored and the privacy agreement dialog opens.
 */
package com.jalvanor.ai

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalvanor.ai.common.dialog.PrivacyAgreementDialog
import com.jalvanor.ai.graph.ui.fragment.CourseGraphFragment
import com.jalvanor.ai.home.ui.fragment.HomeFragment
import com.jalvanor.ai.mine.ui.index.MineFragment
import com.jalvanor.ai.study.ui.fragment.StudyFragment
import com.jalvanor.basemodule.utils.GuideUtil
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    // Order matters here: a label's position in this list is the tab index used by select and
    // newTab.
    private val tabs by lazy(LazyThreadSafetyMode.NONE) { listOf(tv_home, tv_graph, tv_study, tv_mine) }
    // Index of the visible tab; onResume keeps this fragment when it drops the others.
    private var current = 0

    companion object {
        /**
         * These live in the companion, so a flag set while this screen is in the background is
         * read on its next onResume.
         */
        private var needRefresh = false
        private var toHomePage = false

        @JvmStatic
        fun setNeedRefresh(refresh: Boolean) {
            needRefresh = refresh
        }

        @JvmStatic
        fun setToHomePage(home: Boolean) {
            toHomePage = home
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { i, tv -> tv.setOnClickListener { select(i) } }
        // This runs on every creation; after a restore, fragments already held by the manager are
        // found by tag and shown or hidden rather than added again.
        select(0)
        if (GuideUtil.getFirstVisitAgreement(this)) {
            GuideUtil.setFirstVisitAgreement(this)
            PrivacyAgreementDialog.show(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This comes before the refresh step, so current already points at tab 0 when the other
        // tabs are removed.
        if (toHomePage) {
            toHomePage = false
            select(0)
        }
        // Tabs other than the shown one are dropped, so they load afresh when next selected.
        if (needRefresh) {
            needRefresh = false
            val transaction = supportFragmentManager.beginTransaction()
            for (i in 0..3) {
                val fragment = supportFragmentManager.findFragmentByTag("tab$i")
                if (fragment != null && i != current) transaction.remove(fragment)
            }
            // The commit is synchronous, so a later select sees these tags as gone and builds
            // fresh fragments.
            transaction.commitNow()
        }
    }

    // Shows the chosen tab and hides every other tab that already exists. A missing fragment is
    // created only for the chosen index. Example: select(2) with tab0 and tab2 added hides tab0,
    // shows tab2 and leaves tabs 1 and 3 uncreated.
    private fun select(index: Int) {
        current = index
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0..3) {
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (fragment != null) {
                if (i == index) transaction.show(fragment) else transaction.hide(fragment)
            } else if (i == index) {
                transaction.add(R.id.fl_container, newTab(i), "tab$i")
            }
        }
        // commitNow applies the transaction before returning, so the next lookup by tag finds the
        // fragment just added.
        transaction.commitNow()
        tabs.forEachIndexed { i, tv ->
            tv.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.colorPrimary else R.color.c999))
        }
    }

    // Index 3 and any value outside 0-2 fall to the else branch and yield MineFragment.
    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> CourseGraphFragment()
        2 -> StudyFragment()
        else -> MineFragment()
    }
}
