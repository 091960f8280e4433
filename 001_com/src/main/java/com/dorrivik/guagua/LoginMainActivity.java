/*
 * Hosts a login bottom sheet dialog over a transparent layout and finishes as soon as that dialog
 * is dismissed or cancelled. On each onResume it reads the force extra. When force is true, back
 * and outside touches cannot cancel the dialog, and its close icon is hidden.
 */
package com.dorrivik.guagua;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.guagua.customView.LoginBottomSheetDialog;
import com.dorrivik.wtjs.R;

/**
 * Activity用来显示登录对话框
 */

public class LoginMainActivity extends AppCompatActivity {
    /**
     * Set from the force extra on every onResume, and false when the extra is absent.
     */
    public boolean forced;
    private LoginBottomSheetDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        forced = getIntent().getBooleanExtra("force", false);
        // A dialog is built and shown on an onResume only while none is showing yet.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new LoginBottomSheetDialog(this);
        // Both listeners call finish, so the activity ends whenever its dialog closes.
        dialog.setOnDismissListener(this::onDialogDismissed);
        dialog.setOnCancelListener(this::onDialogCancelled);
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(!forced);
        dialog.show();
        if(forced) {
            View close = dialog.findViewById(R.id.close_iv);
            if(close != null) {
                close.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    private void onDialogCancelled(DialogInterface dialog) {
        finish();
    }
}
