/*
 * Dialog that offers a red packet behind a reward video: newInstance keeps the Runnable,
 * onCreateView wires the open and close buttons, and show adds the dialog to an activity. Only the
 * open button runs the Runnable; close just dismisses.
 */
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

/**
 * Offers the new user's red packet behind a reward video: the open button closes the dialog and
 * runs onOpen, which plays the video.
 */
public class RedForVideoFragment extends BaseDialogFragment {

    private Runnable onOpen;

    public static RedForVideoFragment newInstance(Runnable onOpen) {
        RedForVideoFragment fragment = new RedForVideoFragment();
        fragment.onOpen = onOpen;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_for_video, container, false);
        // The dialog is dismissed before onOpen runs, so whatever onOpen shows starts with this
        // dialog already going away; a null onOpen makes open act like close.
        view.findViewById(R.id.red_video_open).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onOpen != null) {
                onOpen.run();
            }
        });
        view.findViewById(R.id.red_video_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * Added with commitAllowingStateLoss under the class's simple name, so it does not throw once
     * state is saved.
     */
    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, RedForVideoFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
