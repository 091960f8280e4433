package com.dorrivik.guagua.basic.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.guagua.basic.dialog.BaseDialogFragment;
import com.dorrivik.wtjs.R;

import app.scheme.UrlLauncher;

public class AchievementFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievement, container, true);
        // Only the two buttons close this dialog; a touch outside does not.
        getDialog().setCanceledOnTouchOutside(false);
        view.findViewById(R.id.get_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids an IllegalStateException when the state was already
                // saved.
                dismissAllowingStateLoss();
                UrlLauncher.open(getContext(), "https://app.example/#/badges");
            }
        });
        view.findViewById(R.id.cancle_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    public void show(FragmentActivity activity) {
        if (activity != null) {
            // Does nothing for a null activity. commitAllowingStateLoss lets this run after state
            // is saved, but then the dialog may not come back after a restore.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(this, AchievementFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
