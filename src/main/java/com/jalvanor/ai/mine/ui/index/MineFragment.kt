/*
 * Shows the signed-in user's avatar, name and signature and routes taps to account screens. Every
 * entry except the two web links opens the phone login screen when no user is signed in, and its
 * own screen otherwise. A user fetch from MineViewModel is started by getData, by pull-to-refresh
 * and by onResume when logged in. The observer stops the spinner, copies a successful user into
 * UserHelper and redraws from UserHelper, so the view shows stored values rather than reading the
 * reply directly.
 */
package com.jalvanor.ai.mine.ui.index

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvanor.ai.R
import com.jalvanor.ai.common.activity.WebViewActivity
import com.jalvanor.ai.common.base.ResultBean
import com.jalvanor.ai.login.ui.activity.PhoneLoginActivity
import com.jalvanor.ai.mine.model.UserBean
import com.jalvanor.ai.mine.ui.coin.activity.CoinActivity
import com.jalvanor.ai.mine.ui.coupon.activity.CouponActivity
import com.jalvanor.ai.mine.ui.feedback.FeedbackActivity
import com.jalvanor.ai.mine.ui.message.activity.MessageActivity
import com.jalvanor.ai.mine.ui.order.activity.OrderActivity
import com.jalvanor.ai.mine.ui.personal.activity.PersonalInfoActivity
import com.jalvanor.ai.mine.ui.setting.activity.SettingActivity
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.App
import com.jalvanor.basemodule.component.fragment.LazyFragment
import com.jalvanor.basemodule.utils.UserHelper
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : LazyFragment() {
    // Scoped to this fragment, so its LiveData is separate from the one FeedbackActivity gets for
    // the same class.
    private val model by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MineViewModel::class.java)
    }
    // Uses activity!!, so it must first be read while the fragment is attached. The click handlers
    // and the observer are its readers.
    private val mHelper by lazy(LazyThreadSafetyMode.NONE) {
        UserHelper.getInstance(this.activity!!)
    }
    var visibleToUser = false
    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        refresh.setColorSchemeResources(R.color.colorPrimary,R.color.yellow)
        setListener()
        setObserver()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
    }

    private fun setListener() {
        ll_order.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, OrderActivity::class.java))
            }
        }
        ll_coupon.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, CouponActivity::class.java))
            }
        }
        ll_coin.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, CoinActivity::class.java))
            }
        }
        ll_message.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, MessageActivity::class.java))
            }
        }
        ll_feedback.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, FeedbackActivity::class.java))
            }
        }
        avatar.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, PersonalInfoActivity::class.java))
            }
        }
        ll_setting.setOnClickListener {
            if (mHelper.isNotLogin()) {
                startActivity(Intent(activity, PhoneLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
        // The spinner started here is stopped by the observer when the reply arrives.
        refresh.setOnRefreshListener {
            model.getLoginUser()
        }
        ll_auth.setOnClickListener {
            WebViewActivity.jumpTo(
                activity!!,
                "https://www.exam-portal.example/index/login.html?origin=bk_easy_enter",
                "ACME认证报考"
            )
        }
        ll_match.setOnClickListener {
            WebViewActivity.jumpTo(
                activity!!,
                "https://www.contest-portal.example/jingsai2020/index.html?source=demoapp",
                "ACME竞赛报名"
            )
        }
    }

    override fun getData() {
        model.getLoginUser()
    }

    fun setObserver() {
        // A null reply, a non-zero code or missing data skip the cache update but still redraw.
        // The view then falls back to what UserHelper already holds, or to the logged-out view.
        model.getLoginUserData().observe(this, Observer<ResultBean<UserBean>?> {
            refresh.isRefreshing = false
            if (it == null) {
                setLoginView()
                return@Observer
            }
            if (it.code != 0) {
                setLoginView()
                return@Observer
            }
            if (it.data == null) {
                setLoginView()
                return@Observer
            }
            refreshUserCache(it.data!!)
            setLoginView()
        })
    }

    // Copies each profile field into UserHelper, where setLoginView reads it back. The uid is
    // stored as a string, so 42 becomes "42".
    fun refreshUserCache(mUserBean: UserBean) {
        mHelper.uid(mUserBean.uid.toString())
        mHelper.avatar(mUserBean.avatar)
        mHelper.username(mUserBean.username)
        mHelper.nickname(mUserBean.nickname)
        mHelper.signature(mUserBean.signature)
    }

    private fun setLoginView() {

        // Login state comes from UserHelper, not from the last reply, so a failed fetch with a
        // stored login still shows the cached profile.
        if (mHelper.isNotLogin()) {
            setNotLoginView()
            return
        }

        // Loads with the application context, so the request is not tied to this fragment. The
        // image is circle-cropped, and a failed load shows the default avatar.
        Glide.with(App.INSTANCE)
            .load(mHelper.avatar())
            .apply(RequestOptions().circleCrop().error(R.mipmap.user_default_avatar))
            .into(avatar)
        // An empty nickname falls back to the username: a nickname of "" with a username of "amy"
        // shows "amy".
        val nickname = if (mHelper.nickname.isEmpty()) {
            mHelper.username
        } else {
            mHelper.nickname
        }
        tv_name.text = nickname
        // An empty signature shows a fixed placeholder text instead of a blank line.
        val signature = if (mHelper.signature.isEmpty()) {
            "这家伙很懒～什么都没有留下"
        } else {
            mHelper.signature
        }
        tv_signature.text = signature
    }

    // Clears the name and signature and resets the avatar, leaving no earlier user's details
    // visible.
    private fun setNotLoginView() {
        avatar.setImageResource(R.mipmap.user_default_avatar)
        tv_name.text = ""
        tv_signature.text = ""
    }

    // Clears any spinner left over from before and refetches each time the tab resumes while
    // logged in. When logged out, it clears the profile without sending a request.
    override fun onResume() {
        super.onResume()
        refresh.isRefreshing = false
        if (mHelper.isLogin()) {
            model.getLoginUser()
        } else {
            setNotLoginView()
        }
    }
}
