/*
 * Shows a bottom-anchored dialog for editing either the user's nickname or signature, prefilled
 * from the given UserBean. A TextWatcher keeps the submit button's icon and enabled state in step
 * with the text: it is enabled only when the trimmed text is non-empty and within the limit for
 * that type. On submit, every profile field is passed back through MineViewModel.putUser, with
 * only the edited one replaced by the new text, and the dialog closes.
 */
package com.jalvanor.ai.mine.ui.personal.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogVideoCommentBinding
import com.jalvanor.ai.mine.model.UserBean
import com.jalvanor.ai.mine.viewModel.MineViewModel
import com.jalvanor.basemodule.utils.KeyboardHelper
import com.jalvanor.basemodule.utils.centerToast

object PersonalInfoDialog {


    /**
     * Type codes for show; any other value keeps the layout's title, starts with empty content and
     * resubmits the user's existing fields unchanged.
     */
    val NICKNAME = 1
    val SIGNATURE = 2

    fun show(
        c: Activity,
        type: Int,
        model: MineViewModel,
        user: UserBean
    ) {
        // The comment-dialog layout supplies the title, content field and submit button used
        // below.
        val binding: DialogVideoCommentBinding = DataBindingUtil.inflate(
            c.layoutInflater,
            R.layout.dialog_video_comment, null, false
        )
        var initialText = ""
        if (type == NICKNAME) {
            binding.title.text = "修改昵称"
            initialText = user.nickname;
        } else if (type == SIGNATURE) {
            binding.title.text = "修改签名"
            initialText = user.signature
        }

        binding.content.setText(initialText)

        //创建Dialog，注意这里需要自定义style
        val dialog =
            Dialog(
                c,
                R.style.Theme_Design_BottomSheetDialog
            )
        //给dialog的内部view设置大小，默认情况下，dialog不是全屏的
        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Anchors the sheet to the bottom at full width, with its height following the content.
        dialog.window?.setGravity(Gravity.BOTTOM)
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.onWindowAttributesChanged(params)

        //点击外部dismiss
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Runs on every dismiss path (submit, outside touch, back), so the keyboard never outlives
        // the dialog.
        dialog.setOnDismissListener {
            KeyboardHelper.hideKeyboard(binding.root)
        }
        //弹起键盘
        KeyboardHelper.showKeyboard(
            binding.content,
            200
        )


        // Starts disabled even when prefilled, so submitting needs at least one edit.
        binding.submit.isEnabled = false


        // Assigning the array replaces any input filters the layout had set.
        binding.content.filters = arrayOf(EmojiExcludeFilter())
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Example: a nickname of 17 characters is first enabled by the emptiness branch, then
            // disabled by the length check below with a toast; every further keystroke while still
            // over the limit toasts again.
            override fun afterTextChanged(p0: Editable?) {
                if (!binding.submit.isEnabled) {
                    if (binding.content.text.toString().trim().isNotEmpty()) {
                        binding.submit.setImageResource(R.mipmap.comment_submit_selected)
                        binding.submit.isEnabled = true
                    }
                } else {
                    if (binding.content.text.toString().trim().isEmpty()) {
                        binding.submit.setImageResource(R.mipmap.comment_submit_normal)
                        binding.submit.isEnabled = false
                    }

                }
                if (type == SIGNATURE) {
                    var name = binding.content.text.toString()
                    // Limits are checked on the trimmed text and run after the emptiness check, so
                    // an over-long value stays disabled. A 41-character signature is rejected;
                    // exactly 40 is accepted, matching the toast.
                    if (name.trim().length > 40) {
                        centerToast(c, "长度不能超过40个字符")
                        binding.submit.setImageResource(R.mipmap.comment_submit_normal)
                        binding.submit.isEnabled = false
                    }
                }
                if (type == NICKNAME) {
                    var name = binding.content.text.toString()
                    // Trimmed, so "  abc  " counts as 3 characters.
                    if (name.trim().length > 16) {
                        centerToast(c, "长度不能超过16个字符")
                        binding.submit.setImageResource(R.mipmap.comment_submit_normal)
                        binding.submit.isEnabled = false
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.submit.setOnClickListener {

            // Disabled at once so a second tap cannot send another update before the dialog
            // closes.
            binding.submit.isEnabled = false
            var job = user.job
            var working_years = user.working_years
            var field_id = user.field_id


            // The trimmed text is what gets saved, so leading and trailing spaces are dropped.
            var name = binding.content.text.toString().trim()

            // On empty input the dialog stays open, but the button stays disabled until the text
            // changes again.
            if (name.isEmpty()) {
                centerToast(c, "不能为空")
                return@setOnClickListener
            }

            // Job, working_years and field_id are always copied from user unchanged.
            if (type == NICKNAME) {
                model.putUser(name, user.signature, job, working_years, field_id)
            } else if (type == SIGNATURE) {
                model.putUser(user.nickname, name, job, working_years, field_id)
            } else {
                model.putUser(user.nickname, user.signature, job, working_years, field_id)
            }
            // Closes right after calling putUser without waiting for its outcome.
            dialog.dismiss()

        }
        // Shown only after all listeners are attached.
        dialog.show()
    }


}
