/*
 * Shows a launch screen that either runs a four-page guide or waits one second, and in both cases
 * ends by opening MainActivity and finishing itself. The lazy first flag from GuideUtil picks the
 * path in init. On the guide path the splash is hidden, the visit is recorded, and a pager of
 * GuideFragment pages is set up; its page changes drive setPageChange, which moves the dot
 * highlight and slides the start button. On the other path an Rx timer makes the switch, and
 * onDestroy disposes it.
 */
package com.jalvanor.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jalvanor.ai.home.ui.fragment.GuideFragment
import com.jalvanor.basemodule.utils.GuideUtil
import com.jalvanor.basemodule.utils.setStatusTransAndDarkIcon
import com.jalvanor.basemodule.utils.setStatusTransparent
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_guide.*

import java.util.concurrent.TimeUnit

class GuideActivity : AppCompatActivity() {

    /**
     * Read lazily on first use in init, so GuideUtil is queried once per activity instance.
     */
    private val first by lazy { GuideUtil.getFirstVisitGuide(this) }

    /**
     * Set only on the non-guide path, and kept so that onDestroy can cancel a pending switch to
     * MainActivity.
     */
    private var timer: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        init()
        setListener()
    }

    override fun onDestroy() {
        timer?.dispose()
        super.onDestroy()
    }

    private fun init() {

        if (first) {
            setStatusTransAndDarkIcon(this, Color.WHITE)
            setFirstView()
        } else {
            setStatusTransparent(this)

            // The timer runs off the main thread by default; it is disposed when the activity is
            // destroyed, so leaving the splash early opens nothing.
            timer = Observable.timer(1, TimeUnit.SECONDS).subscribe {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * 第一次进入
     */
    private fun setFirstView() {
        ll_splash.visibility = View.GONE
        rl_vp.visibility = View.VISIBLE
        // The visit is recorded when the pager is first set up, not when the user reaches the last
        // page or taps a button.
        GuideUtil.setFirstVisitGuide(this)
        // Positions 0 to 3 map one to one onto dot1 to dot4, so changing the count means adding
        // dots and branches in setPageChange.
        vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return GuideFragment.newInstance(position)
            }

            override fun getCount(): Int {
                return 4
            }

        }
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reads the pager's current item, which equals position once the page has been
                // selected.
                setPageChange(vp.currentItem)
            }

        })
    }

    /**
     * Resets all four dots, then highlights the one for position. On pages 0 to 2 a visible
     * tv_start slides up out of view, and on page 3 it slides in; for example, swiping from page 3
     * back to 2 hides the button again. A position outside 0 to 3 leaves every dot unhighlighted.
     */
    fun setPageChange(position: Int) {
        dot1.setBackgroundResource(R.drawable.shape_guide_circle_nromal)
        dot2.setBackgroundResource(R.drawable.shape_guide_circle_nromal)
        dot3.setBackgroundResource(R.drawable.shape_guide_circle_nromal)
        dot4.setBackgroundResource(R.drawable.shape_guide_circle_nromal)
        if (position == 0) {
            if (tv_start.visibility == View.VISIBLE) {
                QMUIViewHelper.slideOut(
                    tv_start,
                    500,
                    null,
                    true,
                    QMUIDirection.BOTTOM_TO_TOP
                )
            }
            dot1.setBackgroundResource(R.drawable.shape_guide_circle_pre)
        } else if (position == 1) {
            if (tv_start.visibility == View.VISIBLE) {
                QMUIViewHelper.slideOut(
                    tv_start,
                    500,
                    null,
                    true,
                    QMUIDirection.BOTTOM_TO_TOP
                )
            }
            dot2.setBackgroundResource(R.drawable.shape_guide_circle_pre)
        } else if (position == 2) {
            if (tv_start.visibility == View.VISIBLE) {
                QMUIViewHelper.slideOut(
                    tv_start,
                    500,
                    null,
                    true,
                    QMUIDirection.BOTTOM_TO_TOP
                )
            }
            dot3.setBackgroundResource(R.drawable.shape_guide_circle_pre)
        } else if (position == 3) {
            // slideIn is called on every arrival at page 3, whatever the button's current
            // visibility.
            QMUIViewHelper.slideIn(
                tv_start,
                500,
                null,
                true,
                QMUIDirection.TOP_TO_BOTTOM
            )
            dot4.setBackgroundResource(R.drawable.shape_guide_circle_pre)
        }
    }

    private fun setListener() {
        // Skip and start both open MainActivity and finish, so Back does not return to the guide.
        tv_jump.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        tv_start.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
