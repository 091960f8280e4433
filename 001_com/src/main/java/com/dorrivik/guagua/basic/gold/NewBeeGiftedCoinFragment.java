/*
 * Dialog that shows what a new user's gift-coin collection came to: newInstance stores the
 * collection result and the Type, onCreateView fills the coin-result layout from them, and show
 * adds the dialog to an activity's fragment manager. The title depends on the Type, while the
 * total and valuation come from the result, and the close button dismisses. result and type live
 * only in fields set by newInstance, so newInstance is the way to make this dialog.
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
import com.dorrivik.guagua.gold.api.bean.CoinCollectionResultBean;
import com.dorrivik.wtjs.R;

/**
 * Shows the balance after the new user's gift coins were collected, directly (NORMAL) or after a
 * reward video (VIDEO).
 */
public class NewBeeGiftedCoinFragment extends BaseDialogFragment {

    public enum Type {
        VIDEO, NORMAL
    }

    private CoinCollectionResultBean result;
    private Type type;

    public static NewBeeGiftedCoinFragment newInstance(CoinCollectionResultBean result, Type type) {
        NewBeeGiftedCoinFragment fragment = new NewBeeGiftedCoinFragment();
        fragment.result = result;
        fragment.type = type;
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
        // VIDEO picks new_bee_video, and NORMAL or any other value picks new_bee_normal. A null
        // valuation reaches the format string as null; otherwise toPlainString writes it without
        // an exponent.
        View view = inflater.inflate(R.layout.fragment_coin_collection_result, container, false);
        ((TextView) view.findViewById(R.id.coin_result_title)).setText(type == Type.VIDEO ? R.string.new_bee_video : R.string.new_bee_normal);
        ((TextView) view.findViewById(R.id.coin_result_total)).setText(getString(R.string.coin_result_total, result.getTotalCoins()));
        ((TextView) view.findViewById(R.id.coin_result_valuation)).setText(getString(R.string.coin_result_valuation,
                result.getValuation() == null ? null : result.getValuation().toPlainString()));
        // This dialog offers no doubling, so the layout's double button is hidden.
        view.findViewById(R.id.coin_result_double).setVisibility(View.GONE);
        view.findViewById(R.id.coin_result_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state,
     * where commit would throw; the tag is the class's simple name.
     */
    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(this, NewBeeGiftedCoinFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
