/*
 * Shows a consent prompt that cannot be dismissed by back or outside touch, reports the user's
 * answer through onChecked, and then closes itself. initView builds the message from styled text
 * runs, and two of those runs carry click spans. Each span opens PolicyToolActivity with a title
 * and a content address passed as extras. setupListeners connects the agree and reject buttons.
 * Each button passes true or false to the callback before it dismisses the dialog.
 */
package com.tools.box

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tools.box.base.BaseDialog
import com.tools.box.setting.PolicyToolActivity
import com.tools.box.databinding.PrivacyDialogBinding
import com.tools.box.utils.SpannableStringUtils

/**
 * 隐私
 */
class PrivacyDialog(private val onChecked: (Boolean) -> Unit = {}) :
    BaseDialog<PrivacyDialogBinding>(0.9F, 0.0F) {

    override fun initView() {
        // With this off, only the two buttons can close the dialog, so onChecked always receives
        // an answer before the dialog goes away.
        isCancelable = false
        binding.titleText.text = "温馨提示"
        binding.welcomeText.text = "欢迎使用" + resources.getString(R.string.app_name) + "!"
        // Without LinkMovementMethod, the click spans are drawn but touches never reach their
        // onClick.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        // The text is built from four runs: the lead-in and the closing sentence use the plain
        // color, and the two bracketed titles each get a click span and the privacy color.
        binding.contentText.text = SpannableStringUtils.Builder()
            .append("您可阅读完整的")
            .setForegroundColor(resources.getColor(R.color.base_un_privacy_text))
            .append("《用户服务协议》")
            .setClickSpan(userAgreementSpan)
            .setForegroundColor(resources.getColor(R.color.base_privacy_text))
            .append("《隐私政策》")
            .setClickSpan(privacyPolicySpan)
            .setForegroundColor(resources.getColor(R.color.base_privacy_text))
            .append("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。")
            .setForegroundColor(resources.getColor(R.color.base_un_privacy_text))
            .create()
    }

    override fun setupListeners() {
        binding.agreeButton.setOnClickListener { onAgreeClick(it) }
        binding.rejectButton.setOnClickListener { onRejectClick(it) }
    }

    override fun createBinding() = PrivacyDialogBinding.inflate(layoutInflater)


    //协议查看
    private var userAgreementSpan: ClickableSpan =
        object : ClickableSpan() {
            // A null context, as when the dialog is no longer attached, makes the safe call skip
            // the launch. The transparent highlight stops the tapped text from keeping a selection
            // color.
            override fun onClick(widget: View) {
                val intent = Intent(context, PolicyToolActivity::class.java)
                    .putExtra(PolicyToolActivity.EXTRA_TITLE, "用户协议")
                    .putExtra(PolicyToolActivity.EXTRA_CONTENT, "https://apps.example/agreement/user.html")
                context?.startActivity(intent)
                (widget as TextView).highlightColor =
                    resources.getColor(android.R.color.transparent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the underline is turned off, so the color set through the builder stays in
                // effect.
                ds.isUnderlineText = false // 将下划线取消
            }
        }

    private var privacyPolicySpan: ClickableSpan =
        object : ClickableSpan() {
            // This matches the user agreement span, but it passes the privacy policy title and
            // address to PolicyToolActivity.
            override fun onClick(widget: View) {
                val intent = Intent(context, PolicyToolActivity::class.java)
                    .putExtra(PolicyToolActivity.EXTRA_TITLE, "隐私政策")
                    .putExtra(PolicyToolActivity.EXTRA_CONTENT, "https://apps.example/agreement/privacy.html")
                context?.startActivity(intent)
                (widget as TextView).highlightColor =
                    resources.getColor(android.R.color.transparent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 将下划线取消
            }
        }


    //拒绝
    private fun onRejectClick(v: View) {
        // The callback runs before dismiss, so the caller sees the refusal while the dialog is
        // still showing.
        onChecked.invoke(false)
        dismiss()
    }

    //同意
    private fun onAgreeClick(v: View) {
        // true tells the caller to go on.
        onChecked.invoke(true)
        dismiss()
    }

}
