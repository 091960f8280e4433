/*
 * Shows a confirmation dialog with a reached step threshold, a coin total and a valuation.
 * newInstance stores these values and the listener in fields, and onCreateView formats each value
 * into one of three text views. The confirm button dismisses the dialog and then calls the
 * listener, while the close button only dismisses it.
 */
package com.dorrivik.guagua.basic.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorrivik.guagua.basic.dialog.BaseDialogFragment;
import com.dorrivik.wtjs.R;

import java.math.BigDecimal;

/**
 * Asks before a reward video: shows the reached threshold and the balance. Confirming closes the
 * dialog and calls the listener.
 */
public class FixedStepConfirmFragment extends BaseDialogFragment {

    /**
     * Called only from the confirm button, after the dialog has been dismissed.
     */
    public interface Listener {
        void onConfirm();
    }

    /**
     * These are held in fields rather than in the arguments bundle, so only the instance that
     * newInstance built has them. An instance the system recreates starts with 0, nulls and no
     * listener.
     */
    private int thresholdSteps;
    private Integer totalCoins;
    private BigDecimal valuation;
    private Listener listener;

    public static FixedStepConfirmFragment newInstance(int thresholdSteps, Integer totalCoins, BigDecimal valuation, Listener listener) {
        FixedStepConfirmFragment fragment = new FixedStepConfirmFragment();
        fragment.thresholdSteps = thresholdSteps;
        fragment.totalCoins = totalCoins;
        fragment.valuation = valuation;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Same as newInstance, with no extra work.
     */
    public static FixedStepConfirmFragment create(int thresholdSteps, Integer totalCoins, BigDecimal valuation, Listener listener) {
        return newInstance(thresholdSteps, totalCoins, valuation, listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the look comes from base_dialog_theme.
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each text is a format string filled with one value. getString formats with
        // String.format, which prints a null totalCoins or valuation as "null". toPlainString
        // drops exponent notation, so a valuation of 1.5E+1 shows as 15.
        View view = inflater.inflate(R.layout.fragment_fixed_step_confirm, container, false);
        ((TextView) view.findViewById(R.id.fixed_step_threshold)).setText(getString(R.string.fixed_step_threshold, thresholdSteps));
        ((TextView) view.findViewById(R.id.fixed_step_coins)).setText(getString(R.string.coin_result_total, totalCoins));
        ((TextView) view.findViewById(R.id.fixed_step_valuation)).setText(getString(R.string.coin_result_valuation,
                valuation == null ? null : valuation.toPlainString()));
        view.findViewById(R.id.fixed_step_confirm).setOnClickListener(v -> {
            // Dismissing first removes the dialog before anything the listener starts; the
            // state-loss variant does not throw if the activity has already saved its state.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Close only dismisses, and the listener is never told.
        view.findViewById(R.id.fixed_step_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * The dialog is added with no container, tagged with its simple class name.
     * commitAllowingStateLoss lets this run after onSaveInstanceState, but the add may then be
     * missing after a restore.
     */
    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, FixedStepConfirmFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
