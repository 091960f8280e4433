/*
 * Non-cancelable dialog that asks for the permissions VideoGate lists. Callers pass a context and
 * a Runnable through newInstance and show the dialog with show. Clicking the authenticate button
 * starts an XXPermissions request and dismisses the dialog at once, without waiting for the
 * result. The Runnable runs only if every requested permission is granted, and a permanent denial
 * opens the app's settings page. A partial grant, or a denial that is not permanent, only logs.
 */
package com.dorrivik.guagua.walk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.dorrivik.guagua.basic.helper.VideoGate
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.dorrivik.guagua.basic.dialog.BaseDialogFragment
import com.dorrivik.wtjs.R
import com.blankj.utilcode.util.LogUtils

class PermissionAlertDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(context: Context, onGranted: Runnable?) = PermissionAlertDialogFragment().apply {
            this.context = context
            this.onGranted = onGranted
        }
    }

    /**
     * Inside this class, context refers to this field, which newInstance sets, and not to the
     * Fragment's own context.
     */
    private var context: Context? = null
    private var onGranted: Runnable? = null

    fun show(activity: FragmentActivity) {
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.add(this, PermissionAlertDialogFragment::class.java.simpleName)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme)
        // Back presses can't close it; in this class only the authenticate button dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_alert, container, true)
        view.findViewById<Button>(R.id.permission_authenticate).setOnClickListener {
            XXPermissions.with(activity)
                .permission(VideoGate.getPermissions())
                .request(object : OnPermission {
                    override fun hasPermission(
                        granted: MutableList<String>,
                        isAll: Boolean
                    ) {
                        LogUtils.d("granted: $granted, isAll: $isAll")
                        // isAll is false when only some permissions were granted. Then onGranted
                        // is skipped and nothing else happens.
                        if (isAll) {
                            onGranted?.run()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        LogUtils.i("denied: $denied, quick: $quick")
                        // Permanently denied: send the user to the app's settings page
                        if (quick && context != null) {
                            XXPermissions.startApplicationDetails(context)
                        }
                    }
                })
            // Runs right after the request starts, so the callbacks fire after this dialog is
            // gone. They still read this object's context and onGranted fields.
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
