/*
 * Shows a consent dialog whose body text links to the user agreement and privacy policy pages and
 * whose two buttons report the user's choice. bindView inflates the layout, initView fills the
 * title, welcome line and linked body, and initEvent attaches the button handlers, so both of them
 * read mBinding. Each link is a ClickableSpan that opens PolicyToolActivity, and the agree and
 * disagree buttons pass true or false to onChecked before dismissing.
 */
package com.tools.box

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tools.box.base.BaseDialogFragment
import com.tools.box.databinding.DialogPrivacyBinding
import com.tools.box.setting.PolicyToolActivity
import com.tools.box.utils.SpannableStringUtils

/**
 * onChecked defaults to a no-op, so a dialog built without it still dismisses but reports nothing.
 */
class PrivacyDialogTool(private val onChecked: (Boolean) -> Unit = {}) :
    BaseDialogFragment<DialogPrivacyBinding>(0.9f, 0.0f) {
    private val clickableSpanUser: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // 自定义跳转
            val intent = Intent(context, PolicyToolActivity::class.java)
            intent.putExtra(PolicyToolActivity.EXTRA_TITLE, "用户协议")
            intent.putExtra(
                PolicyToolActivity.EXTRA_CONTENT,
                "https://docs.example/agreement/user.html"
            )
            // context is null once the dialog is detached, and then the safe call skips the
            // launch. The clicked view is then cast to TextView, and its highlight is set to
            // transparent so the tap leaves no colored background.
            context?.startActivity(intent)
            (view as TextView).highlightColor =
                resources.getColor(android.R.color.transparent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // 去下化线
            ds.isUnderlineText = false
        }
    }
    private val clickableSpanPrivacy: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // 自定义跳转
            val intent = Intent(context, PolicyToolActivity::class.java)
            intent.putExtra(PolicyToolActivity.EXTRA_TITLE, "隐私政策")
            intent.putExtra(
                PolicyToolActivity.EXTRA_CONTENT,
                "https://docs.example/agreement/privacy.html"
            )
            context?.startActivity(intent)
            (view as TextView).highlightColor =
                resources.getColor(android.R.color.transparent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // 去下化线
            ds.isUnderlineText = false
        }
    }

    override fun bindView(): DialogPrivacyBinding = DialogPrivacyBinding.inflate(layoutInflater)

    override fun initView() {
        // Blocks dismissal by the back key and by outside taps, so the user must pick one of the
        // two buttons.
        isCancelable = false
        mBinding.titleTv.text = "温馨提示"
        mBinding.welcomTv.text = "欢迎使用${resources.getString(R.string.app_name)}!"
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // render but do nothing.
        mBinding.contentTv.movementMethod = LinkMovementMethod.getInstance()
        // Segments are chained in display order. Each bracketed title is followed by its click
        // span and the base_privacy_text color, and the other text by the base_un_privacy_text
        // color.
        mBinding.contentTv.text = SpannableStringUtils.Builder()
            .append("您可阅读完整的")
            .setForegroundColor(resources.getColor(R.color.base_un_privacy_text))
            .append("《用户服务协议》")
            .setClickSpan(clickableSpanUser)
            .setForegroundColor(resources.getColor(R.color.base_privacy_text))
            .append("《隐私政策》")
            .setClickSpan(clickableSpanPrivacy)
            .setForegroundColor(resources.getColor(R.color.base_privacy_text))
            .append("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。")
            .setForegroundColor(resources.getColor(R.color.base_un_privacy_text))
            .create()


    }

    override fun initEvent() {
        mBinding.agreen.setOnClickListener {
            onChecked.invoke(true)
            dismiss()
        }
        mBinding.notAgreen.setOnClickListener {
            onChecked.invoke(false)
            dismiss()
        }
    }
}
