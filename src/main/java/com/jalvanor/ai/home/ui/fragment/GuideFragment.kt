/*
 * Shows one of four guide steps in the guide layout. newInstance stores an integer under "type" in
 * the arguments, the lazy type property reads it back, and initView makes the matching step view
 * visible.
 */
package com.jalvanor.ai.home.ui.fragment

import android.os.Bundle
import android.view.View
import com.jalvanor.ai.R
import com.jalvanor.basemodule.component.fragment.LazyFragment

class GuideFragment : LazyFragment(){

    /**
     * Falls back to 0 when no arguments bundle exists, so a fragment built without newInstance
     * shows the first step.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type",0) ?: 0
    }

    override fun getData() { }

    override fun initView() {
        // Type 0 to 3 maps to step_1 to step_4. Any other value leaves every step at its layout
        // visibility.
        if(type == 0){
            view!!.findViewById<View>(R.id.step_1).visibility = View.VISIBLE
        }else if(type == 1){
            view!!.findViewById<View>(R.id.step_2).visibility = View.VISIBLE
        }else if(type == 2){
            view!!.findViewById<View>(R.id.step_3).visibility = View.VISIBLE
        }else if(type == 3){
            view!!.findViewById<View>(R.id.step_4).visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }

    companion object {
        fun newInstance(type : Int): GuideFragment{
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
