/*
 * Builds a popup menu in code, a vertical list of two text rows under an anchor view. Tapping a
 * row closes the popup and then passes the row's displayed text to the listener.
 */
package app.lib.common.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrivik.wtjs.R;

/**
 * The "more" menu of a feed item: the choices 不感兴趣 and 举报, handed to the listener by their text.
 */
public class MoreMenuPopup extends PopupWindow {
    private OnChoiceListener listener;

    public interface OnChoiceListener {
        void onChoice(String choice);
    }

    public MoreMenuPopup(Activity activity) {
        // The popup is focusable, so it takes input focus and a touch outside closes it.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout menu = (LinearLayout) getContentView();
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // The loop runs over string resource ids, not literal text.
        for (int text : new int[]{R.string.video_not_interested, R.string.video_report}) {
            TextView item = new TextView(activity);
            item.setText(text);
            // The padding is in raw pixels.
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                dismiss();
                // The listener receives the localized string, so callers compare it with getString
                // of the same resource ids. With no listener, a tap only closes the popup.
                if (listener != null) listener.onChoice(item.getText().toString());
            });
            menu.addView(item);
        }
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // The popup is shown below the anchor view.
        showAsDropDown(anchor);
    }
}
