/*
 * Shows the logged-in user's profile and account bindings, and lets the user change the avatar,
 * job, working years and learning direction, with nickname and signature edited through
 * PersonalInfoDialog. Requests go out through the shared MineViewModel, and LiveData observers
 * store each successful reply in mData, fields or account and then redraw the matching views. Each
 * profile edit calls putUser with the full current profile, changing only the edited value, and
 * its reply triggers getLoginUser, so the screen always redraws from the server's copy. The avatar
 * change is a chain: onObtainPhoto uploads the file, the upload reply calls updateUserAvatar, and
 * that reply reloads the user.
 */
package com.jalvanor.ai.mine.ui.personal.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvanor.ai.R
import com.jalvanor.ai.common.base.BasePhotoActivity
import com.jalvanor.ai.mine.model.AccountBean
import com.jalvanor.ai.mine.model.FieldBean
import com.jalvanor.ai.mine.model.UserBean
import com.jalvanor.ai.mine.ui.personal.dialog.PersonalInfoDialog
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.extentions.setTopPadding
import com.jalvanor.basemodule.utils.centerToast
import com.jalvanor.basemodule.utils.getStatusBarHeight
import com.jalvanor.basemodule.utils.setStatusTransparent
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import java.io.File

/**
 * BasePhotoActivity handles choosing a photo and hands the resulting file path to onObtainPhoto.
 */
class PersonalInfoActivity : BasePhotoActivity() {
    /**
     * Created on first use in init; the provider scopes it to this activity, so every request and
     * observer here shares one instance.
     */
    private val model: MineViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MineViewModel::class.java) }
    /**
     * Starts as an empty bean whose uid is 0 until the login user reply arrives; the edit handlers
     * treat uid 0 as "not loaded yet".
     */
    private var mData: UserBean = UserBean()
    /**
     * The learning-direction list, needed both to label the current field_id and to build the
     * picker.
     */
    private var fields = mutableListOf<FieldBean>()
    private var account: AccountBean = AccountBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)
        // init sends requests before the observers exist; LiveData hands the latest value to an
        // observer once the activity starts, so those replies still reach it.
        init()
        setListener()
        setObserver()
    }

    private fun init() {
        this.setStatusTransparent()
        // The status bar is made transparent, so the header is pushed down by its height to keep
        // content from drawing under it.
        findViewById<LinearLayout>(R.id.ll_head)?.setTopPadding(getStatusBarHeight(this))
        // Fields and account info load once per creation, while the user itself reloads in
        // onResume.
        model.getFieldList()
        model.getAccountInfo()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_avatar).setOnClickListener {
            checkPermissionAndShowChooseDialog()
        }
        findViewById<LinearLayout>(R.id.ll_nickname).setOnClickListener {
            // Opening the dialog before the user has loaded would edit an empty profile.
            if (mData.uid == 0) return@setOnClickListener
            PersonalInfoDialog.show(this, PersonalInfoDialog.NICKNAME, model, mData)
        }
        findViewById<LinearLayout>(R.id.ll_signature).setOnClickListener {
            if (mData.uid == 0) return@setOnClickListener
            PersonalInfoDialog.show(this, PersonalInfoDialog.SIGNATURE, model, mData)
        }
        findViewById<LinearLayout>(R.id.ll_job).setOnClickListener {
            updateUserJob()
        }
        findViewById<LinearLayout>(R.id.ll_working_years).setOnClickListener {
            updateUserWorkingYears()
        }
        findViewById<LinearLayout>(R.id.ll_learning_direction).setOnClickListener {
            updateUserLearningDirection()
        }
        findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.ll_password).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.ll_qq).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.ll_sina).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.ll_eamil).setOnClickListener {

        }
    }

    override fun onObtainPhoto(path: String) {
        super.onObtainPhoto(path)
        val file = File(path)
        if (!file.exists()) {
            centerToast(this, "图片不存在")
            return
        }
        // The reply is handled by the uploadImageData observer.
        model.uploadImage(file)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the profile is reloaded each time the screen
        // is shown again.
        model.getLoginUser()
    }

    private fun setObserver() {
        // Only a reply with code 0 and data replaces mData; anything else leaves the last shown
        // values.
        model.loginUserData.observe(this, Observer {
            if (it != null && it.data != null && it.code == 0) {
                mData = it.data!!
                // The learning-direction label needs both mData and fields, so it is redrawn from
                // whichever of the two replies arrives second.
                setLearningDirection()
                setDataView()
            }
        })

        model.fieldListData.observe(this, Observer {
            if (it != null && it.data != null && it.code == 0) {
                // An empty list is skipped, so the label is not reset.
                if (it.data!!.size != 0) {
                    fields.addAll(it.data!!)
                    setLearningDirection()
                }
            }
        })

        model.accountInfoData.observe(this, Observer {
            if (it != null && it.data != null && it.code == 0) {
                account = it.data!!
                setAccountInfoView()
            }
        })

        // The server message is shown whatever the code, and the user is then reloaded so the
        // views reflect what was actually saved.
        model.putUserData().observe(this, Observer {
            it ?: return@Observer
            centerToast(this, it.msg)
            model.getLoginUser()
        })

        model.uploadImageData().observe(this, Observer {
            if (it != null && it.data != null && it.code == 0) {
                // The server path of the uploaded image becomes the new avatar.
                model.updateUserAvatar(it.data!!.path)
            }
        })

        model.updateUserAvatarData().observe(this, Observer {
            if (it != null && it.data != null) {
                if (it.msg.isNotEmpty()) {
                    centerToast(this, it.msg)
                }
                model.getLoginUser()
            }
        })
    }

    fun setDataView() {
        mData?: return
        Glide.with(this)
                .load(mData.avatar)
                .apply(RequestOptions().error(R.mipmap.user_default_avatar))
                .into(findViewById<QMUIRadiusImageView>(R.id.iv_avatar))
        // Empty profile values show placeholder text instead of a blank row.
        val nicknameText: String = if (mData.nickname.isEmpty()) "请填写" else mData.nickname
        findViewById<TextView>(R.id.tv_nickname).text = nicknameText

        val signatureText: String = if (mData.signature.isEmpty()) "您好没有个性签名呦" else mData.signature
        findViewById<TextView>(R.id.tv_signature).text = signatureText

        val jobText: String = if (mData.job.isEmpty()) "请选择" else mData.job
        findViewById<TextView>(R.id.tv_job).text = jobText

        val workingYearsText = if (mData.working_years.isEmpty()) "请选择" else mData.working_years
        findViewById<TextView>(R.id.tv_working_years).text = workingYearsText
    }

    /**
     * Finds the field whose fieldid equals mData.field_id and shows its name; for example,
     * field_id 3 with fields [1, 3] shows the second field's name.
     */
    fun setLearningDirection() {
        // Until the field list arrives, the label is left untouched.
        if (fields.size == 0) return
        fields.forEach {
            if (mData.field_id == it.fieldid) {
                findViewById<TextView>(R.id.tv_learning_direction).text = it.name
                // This return leaves setLearningDirection itself, not just the lambda, so the
                // fallback below runs only when no field matched.
                return
            }
        }
        findViewById<TextView>(R.id.tv_learning_direction).text = "请选择"
    }

    fun setAccountInfoView() {
       findViewById<TextView>(R.id.tv_phone).text = account.phone
        // Email counts as bound when the address is non-empty; the other three bindings come from
        // boolean flags.
        if (account.email.length > 0) {
            findViewById<TextView>(R.id.tv_email_binding).text = "已绑定"
        } else {
            findViewById<TextView>(R.id.tv_email_binding).text = "未绑定"
        }
        if (account.is_binding_qq) {
            findViewById<TextView>(R.id.tv_qq_binding).text = "已绑定"
        } else {
            findViewById<TextView>(R.id.tv_qq_binding).text = "未绑定"
        }
        if (account.is_binding_we_chat) {
            findViewById<TextView>(R.id.tv_wechat_binding).text = "已绑定"
        } else {
            findViewById<TextView>(R.id.tv_wechat_binding).text = "未绑定"
        }
        if (account.is_binding_wei_bo) {
            findViewById<TextView>(R.id.tv_wei_bo_binding).text = "已绑定"
        } else {
            findViewById<TextView>(R.id.tv_wei_bo_binding).text = "未绑定"
        }
    }

    fun updateUserJob() {
        // Without a loaded user, putUser would overwrite the profile with empty values.
        if (mData.uid == 0) return
        QMUIBottomSheet.BottomListSheetBuilder(this, false)
                .addItem("学生")
                .addItem("在职")
                .addItem("待定")
                .addItem("其他")
                .setGravityCenter(true)
                .setTitle("修改职业")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The clicked item's tag is sent as the new job, and every other value is
                    // resent from mData so it stays unchanged.
                    model.putUser(mData.nickname,
                            mData.signature,
                            tag,
                            mData.working_years,
                            mData.field_id)
                }
                .build()
                .show()
    }

    fun updateUserWorkingYears() {
        if (mData.uid == 0) return
        QMUIBottomSheet.BottomListSheetBuilder(this, false)
                .addItem("0-1年")
                .addItem("1-3年")
                .addItem("3年以上")
                .setGravityCenter(true)
                .setTitle("修改工作年限")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Same full-profile update as updateUserJob, with the tag as the new working
                    // years.
                    model.putUser(mData.nickname,
                            mData.signature,
                            mData.job,
                            tag,
                            mData.field_id)
                }
                .build()
                .show()
    }

    fun updateUserLearningDirection() {
        if (mData.uid == 0) return
        // With no fields loaded there is nothing to offer, so no sheet opens.
        if (fields.size == 0) return
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this, false)
        fields.forEach {
            // The fieldid travels as the item tag so the click handler can recover it without
            // indexing back into fields.
            builder.addItem(it.name, it.fieldid.toString())
        }
        builder.setGravityCenter(true)
                .setTitle("修改工作年限")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    model.putUser(mData.nickname,
                            mData.signature,
                            mData.job,
                            mData.working_years,
                            tag.toInt())
                }
                .build()
                .show()
    }
}
