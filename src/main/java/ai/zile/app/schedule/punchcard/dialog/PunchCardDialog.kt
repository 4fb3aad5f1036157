/*
 * Shows a punch-card page in a WebView inside a full-width dialog anchored to the bottom of the
 * screen, with actions to share it or copy its link. The constructor inflates the layout and sets
 * up the window and WebView, and the dialog is exposed to the layout as its punchCardDialog
 * variable. loadShareBean must be called before shareToFriend, shareToSpace or copyLink, since
 * those read the stored bean through non-null assertions. Each action reports an event through
 * AppUtils, then either calls share with a flag or writes to the clipboard.
 */
package ai.zile.app.schedule.punchcard.dialog

import ai.zile.app.base.utils.AppUtils
import ai.zile.app.base.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import ai.zile.app.schedule.R
import ai.zile.app.schedule.bean.PunchCardShareBean
import ai.zile.app.schedule.databinding.ScheduleAchievementPunchCardDialogBinding
import ai.zile.app.wxapi.WxShareHelper
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil

class PunchCardDialog(context: Activity) :
    Dialog(context, 0) {

    /**
     * Kept as an Activity because ImmersionBar, WxShareHelper and the clipboard lookup all take
     * it.
     */
    private val activity: Activity = context
    private lateinit var binding: ScheduleAchievementPunchCardDialogBinding
    /**
     * Stays null until loadShareBean runs, so any share or copy call made before that fails with
     * an exception.
     */
    private var shareBean: PunchCardShareBean? = null

    companion object {
        private val TAG = PunchCardDialog::class.java.simpleName
        fun create(context: Activity): PunchCardDialog {
            return PunchCardDialog(context)
        }
    }

    /**
     * Runs at construction, so binding is set before loadShareBean reads it.
     */
    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.schedule_achievement_punch_card_dialog,
            null,
            false
        )
        binding.punchCardDialog = this
        ImmersionBar.with(activity, this).init()
        setContentView(binding.root)

        setCanceledOnTouchOutside(true) // 外部点击取消
        setCancelable(true)             // 可以取消
        val window: Window = window!!
        // A transparent background and zero decor padding let the content reach the window edges.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        // Anchors the dialog to the bottom at full width and content height, and the attributes
        // are assigned back so the change applies.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        val webView = binding.webView
        webView.settings.loadWithOverviewMode = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.textSize = WebSettings.TextSize.NORMAL
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // mixedContentMode exists only from API 21, which is why the version check is needed; this
        // setting lets the page load non-HTTPS resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
    }

    /**
     * Stores the bean for the later share and copy calls and loads its showLocalUlr into the
     * WebView, so calling it again replaces the bean and reloads the page.
     */
    fun loadShareBean(punchCardShareBean: PunchCardShareBean) {
        this.shareBean = punchCardShareBean
        val webView = binding.webView
        webView.loadUrl(shareBean!!.showLocalUlr)
    }


    fun shareToFriend() {
        AppUtils.reportEvent("share_friend", "share_friend")
        share(true)
    }

    /**
     * Passes the stored bean's link, title, brief and bitmap on; isFriend is true from
     * shareToFriend and false from shareToSpace.
     */
    fun share(isFriend: Boolean) {

        // A null or empty brief is replaced with a single space on the stored bean itself before
        // it is passed on.
        if (shareBean!!.brief.isNullOrEmpty()) {
            shareBean!!.brief = " "
        }

        WxShareHelper.shareWebpage(
            activity,
            shareBean!!.link,
            shareBean!!.title,
            shareBean!!.brief,
            shareBean!!.bitmap,
            isFriend
        )
    }

    fun shareToSpace() {
        AppUtils.reportEvent("share_friend_space", "share_friend_space")
        share(false)
    }

    /**
     * Copies the bean's link to the clipboard as plain text, then shows a confirmation toast.
     */
    fun copyLink() {
        AppUtils.reportEvent("share_copy_url", "share_copy_url")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", shareBean!!.link)
        clipboard.setPrimaryClip(clip)

        ToastHelper.showToast("已复制到剪贴板")
    }
}
