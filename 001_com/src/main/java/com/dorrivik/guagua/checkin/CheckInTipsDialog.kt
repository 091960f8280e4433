/*
 * Dialog that shows the check-in rules: getInstance makes it, onCreateDialog builds a plain
 * AlertDialog with the rules text and an OK button, and show adds it to an activity.
 */
package com.dorrivik.guagua.checkin

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dorrivik.guagua.basic.dialog.BaseDialogFragment
import com.dorrivik.wtjs.R

/**
 * The rules of the check-in record.
 */
class CheckInTipsDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun getInstance() = CheckInTipsDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.check_in_tips).setPositiveButton(android.R.string.ok, null).create()

    /**
     * commitAllowingStateLoss keeps show from throwing after state is saved.
     */
    fun show(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().add(this, "CheckInTipsDialog").commitAllowingStateLoss()
    }
}
