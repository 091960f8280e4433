package com.dorrivik.guagua.basic.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments; each sets R.style.base_dialog_theme in onCreate and adds
 * itself to the activity in its own show method.
 */
public class BaseDialogFragment extends DialogFragment {
}
