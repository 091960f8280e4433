/*
 * Dialog that shows a step count and lets the user begin or postpone. The count travels in the
 * fragment arguments, and onCreate reads it back from there. That lets the fragment manager
 * rebuild the dialog with the no-argument constructor and still show the same number. The begin
 * button dismisses the dialog and then calls the optional BeginListener, and the later button only
 * dismisses. The listener is a plain field, not an argument, so a rebuilt instance has none until
 * setListener is called again.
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

public class CompensationFragment extends BaseDialogFragment {

    public TextView stepText;
    public int step=0;

    /**
     * Used by the fragment manager when it restores the dialog; step comes back from the arguments.
     */
    public CompensationFragment() {
    }

    /**
     * For example, new CompensationFragment(5) stores 5 both in the field and under the key
     * "step", and the dialog shows the text 5.
     */
    public CompensationFragment(int step) {
        this.step = step;
        Bundle args = new Bundle();
        args.putInt("step", step);
        setArguments(args);
    }

    public interface BeginListener{
        void onBegin();
    }

    public BeginListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value in the arguments replaces the field. Without arguments, step keeps its default
        // of 0.
        if (getArguments() != null) {
            step = getArguments().getInt("step");
        }
        setStyle(STYLE_NO_TITLE, R.style.base_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bsbc, container, true);
        getDialog().setCanceledOnTouchOutside(false);
        stepText=view.findViewById(R.id.step_tv);
        // Appending the empty string turns the int into text. Passing the bare int to setText
        // would be treated as a resource id.
        stepText.setText(step+"");
        view.findViewById(R.id.begin_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompensationFragment.this.dismissAllowingStateLoss();
                // A null listener means the click only closes the dialog.
                if(listener!=null){
                    listener.onBegin();
                }
            }
        });

        view.findViewById(R.id.later_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompensationFragment.this.dismissAllowingStateLoss();
            }
        });

        return view;
    }

    public void setListener(BeginListener listener){
        this.listener=listener;
    }

    public void show(FragmentActivity activity) {
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(this, CompensationFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
