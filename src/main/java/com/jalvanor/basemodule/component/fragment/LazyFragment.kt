/*
 * Fragment base that inflates the subclass's layout, runs initView as soon as the view exists, and
 * holds back getData until the fragment is both resumed and visible to the user. onResume and
 * setUserVisibleHint each try lazyLoad, so whichever of the two conditions is met last triggers
 * the load.
 */
package com.jalvanor.basemodule.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * initView runs once the view exists; getData runs once, the first time the fragment is resumed
 * and visible to the user.
 */
abstract class LazyFragment : Fragment() {

    /**
     * Set on the first load and never reset, so getData runs at most once per fragment instance,
     * even if the view is recreated.
     */
    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun getData()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint change before resume is skipped here; onResume checks the hint again later.
        if (isResumed) lazyLoad()
    }

    private fun lazyLoad() {
        if (loaded || !userVisibleHint) return
        loaded = true
        getData()
    }
}
