/*
 * Hosts three OrderFragment pages in a pager linked to the tab strip, and passes a successful
 * payment result on to those fragments by calling paySuccess on them.
 */
package com.jalvanor.ai.mine.ui.order.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.order.fragment.OrderFragment
import kotlinx.android.synthetic.main.activity_order.*

/**
 * 我的订单: OrderFragment types 1 (to pay), 2 (paid), 3 (closed). PayActivity is started from
 * here with request code 1021.
 */
class OrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        back.setOnClickListener { finish() }
        vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = 3

            // Positions 0 to 2 map to types 1 to 3, so adding a type means raising getCount as
            // well.
            override fun getItem(position: Int): Fragment = OrderFragment.newInstance(position + 1)
        }
        ViewPager1Delegate.install(vp, tab_layout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1021 && resultCode == RESULT_OK) {
            // Every OrderFragment held by the activity's fragment manager is told, not only the
            // visible one; fragments whose view is null are skipped, so paySuccess only runs while
            // a view exists.
            supportFragmentManager.fragments.forEach {
                if (it is OrderFragment && it.view != null) it.paySuccess()
            }
        }
    }
}
