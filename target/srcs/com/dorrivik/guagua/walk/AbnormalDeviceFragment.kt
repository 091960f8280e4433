package com.dorrivik.guagua.walk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util.UserSession
import com.dorrivik.guagua.basic.dialog.BaseDialogFragment
import com.dorrivik.wtjs.R

class AbnormalDeviceFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic fun newInstance(): AbnormalDeviceFragment = AbnormalDeviceFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme)
        // Back press and outside taps cannot close this dialog, so it stays until dismissed in
        // code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_abnormal_device, container, true)
        val hint = view.findViewById<TextView>(R.id.device_hint)
        // The other-device case wins when both checks hold; if neither holds, the layout's own
        // text for device_hint is kept.
        if (UserSession.isOtherDeviceUsedToday()) {
            hint.text = "很抱歉，今日您已使用过其他设备参与活动，请明日再试或更换原来设备！"
        } else if (UserSession.isDeviceUnavailable()) {
            hint.text = "您的设备暂时无法使用"
        }
        return view
    }

    fun show(activity: FragmentActivity) {
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.add(this, AbnormalDeviceFragment::class.java.simpleName)
        // Lets the add go through after the activity saved its state instead of throwing.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
