/*
 * Sign-in reminder dialog that, unlike the other dialogs here, closes on an outside touch. The
 * main button dismisses the dialog and calls the ConfirmListener. The close icon also dismisses
 * it, then opens a TipDialog asking to access the calendar for daily sign-in reminders. Confirming
 * that tip calls the same listener, so both routes end in the same onConfirm.
 */
package com.dorrivik.guagua.basic.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.guagua.basic.dialog.BaseDialogFragment;
import com.dorrivik.wtjs.R;

import app.common.core.util.dialog.TipDialog;

public class SignRemindFragment extends BaseDialogFragment {

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_remind, container, true);
        getDialog().setCanceledOnTouchOutside(true);
        view.findViewById(R.id.begin_ms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so any screen or prompt the
                // listener opens does not appear behind it.
                getDialog().dismiss();
                if(listener!=null){
                    listener.onConfirm();
                }
            }
        });

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();

                // The tip is built from the clicked view's context, because this fragment's dialog
                // has just been dismissed.
                TipDialog dialog = new TipDialog(v.getContext());
                dialog.show();
                // The title views are looked up only after show(), and the two strings set below
                // are its title and its calendar-access explanation.
                TextView titleTv = dialog.findViewById(R.id.tv_title);
                TextView title2Tv = dialog.findViewById(R.id.tv_title2);

                titleTv.setText("温馨提示");
                title2Tv.setText("访问日历，以便提醒您每天准时签到");

                dialog.setConfirmCallback(new TipDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // If no listener is set, confirming the tip does nothing beyond what
                        // TipDialog itself does.
                        if(listener!=null){
                            listener.onConfirm();
                        }
                    }
                });

            }
        });


        return view;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


}
