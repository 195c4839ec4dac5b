/*
 * Shows coupons in three tabbed pages, one CouponFragment per status string in ops, with the tab
 * strip linked to the pager by ViewPager1Delegate; back finishes the activity and the description
 * icon opens DialogCouponDesc.
 */
package com.jalvanor.ai.mine.ui.coupon.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.jalvanor.ai.R
import com.jalvanor.ai.mine.ui.coupon.dialog.DialogCouponDesc
import com.jalvanor.ai.mine.ui.coupon.fragment.CouponFragment
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : AppCompatActivity() {
    // List order fixes tab order: position 0 is usable, 1 used, 2 expire.
    private val ops = listOf("usable", "used", "expire")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        back.setOnClickListener { finish() }
        iv_desc.setOnClickListener { DialogCouponDesc.show(this) }
        vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = ops.size

            override fun getItem(position: Int): Fragment = CouponFragment.newInstance(ops[position])
        }
        ViewPager1Delegate.install(vp, tab_layout)
    }
}
