package com.dorrivik.guagua.basic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.guagua.login.api.bean.TotalGuideDataBean;
import com.dorrivik.wtjs.R;

/**
 * The new user's guide to the coin tasks (v1/account/guideTasks), closed by its button.
 */
public class GuideDialogFragment extends BaseDialogFragment {

    private TotalGuideDataBean guide;

    public static GuideDialogFragment newInstance(TotalGuideDataBean guide) {
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.guide = guide;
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
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        view.findViewById(R.id.guide_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, GuideDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
