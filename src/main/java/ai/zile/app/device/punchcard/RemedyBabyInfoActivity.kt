/*
 * Screen where the user enters a semester number and a student number and hands them back to the
 * calling screen. The semester field can be filled from a picker dialog that setupDialog creates
 * once and fills with term numbers loaded through DeviceViewModel. The layout reaches submit and
 * setupDialog through the activity variable set in initView, and submit returns both trimmed
 * values as result extras.
 */
package ai.zile.app.device.punchcard

import ai.zile.app.base.ui.BaseNoModelActivity
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.device.R
import ai.zile.app.device.bean.BabyTermNo
import ai.zile.app.device.databinding.ScheduleActivityRemedyBabyInfoBinding
import ai.zile.app.device.dialog.BabyTermNoDialog
import ai.zile.app.device.main.DeviceViewModel
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/device/activity/remedyinfo")
class RemedyBabyInfoActivity : BaseNoModelActivity<ScheduleActivityRemedyBabyInfoBinding>() {

    private var babyTermNoDialog: BabyTermNoDialog? = null

    override fun getLayoutId(): Int {
        // The immersion bar setup runs as a side effect each time the layout id is requested.
        initImmersionBar()
        return R.layout.schedule_activity_remedy_baby_info
    }

    override fun initView() {
        bindingView.setActivity(this)
        addInputWatcher(bindingView.tvNumber02)
    }

    fun submit() {
        // Whitespace-only input counts as empty, so a field holding only spaces shows the toast
        // and nothing is returned.
        if (bindingView.tvNumber01.text.trim().isEmpty() || bindingView.tvNumber02.text.trim().isEmpty()) {
            ToastHelper.showToast("请完善信息喔~")
            return
        }

        val intent = Intent()
        intent.putExtra("semesterNo", bindingView.tvNumber01.text.trim().toString())
        intent.putExtra("studentNo", bindingView.tvNumber02.text.trim().toString())
        // The caller reads the values under semesterNo and studentNo, with result code 111.
        setResult(111, intent)
        finish()
    }

    fun getBabyTermNoDialog(): BabyTermNoDialog? {
        return babyTermNoDialog
    }

    fun setupDialog() {
        if (babyTermNoDialog == null) {
            babyTermNoDialog = BabyTermNoDialog.newInstance(this, object : BabyTermNoDialog.SemesterSelectListener {
                override fun onSelected(semester: String) {
                    bindingView.tvNumber01.setText(semester)
                }
            })
        }
        // Each call starts a new load, and the dialog is filled and shown only while it is not
        // already showing, so a result that arrives while it is open is dropped.
        DeviceViewModel(application).loadBabyTermNo(this).observe(this, Observer<BabyTermNo> { babyTermNo ->
            if (!getBabyTermNoDialog()!!.isShowing) {
                getBabyTermNoDialog()!!.loadChoices(babyTermNo)
                getBabyTermNoDialog()!!.show()
            }
        })
    }

    /**
     * Gives titleView the active orange background only when both trimmed fields are non-empty;
     * the check reads both fields but runs only after each change to the field passed in.
     */
    private fun addInputWatcher(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (bindingView.tvNumber01.text.trim().isNotEmpty() && bindingView.tvNumber02.text.trim().isNotEmpty()) {
                    bindingView.titleView.setBackgroundResource(R.drawable.base_bg_orange_button)
                } else {
                    bindingView.titleView.setBackgroundResource(R.drawable.base_bg_orange_unclick_button)
                }
            }
        })
    }
}
