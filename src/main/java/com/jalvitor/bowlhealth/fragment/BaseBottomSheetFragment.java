/*
 * Sizes the sheet each time the fragment starts. The sheet height and the peek height both become
 * the screen height minus topOffset, so the collapsed and expanded positions coincide. Example: a
 * 2000 px screen with topOffset 200 gives an 1800 px sheet.
 */
package com.jalvitor.bowlhealth.fragment;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalvitor.bowlhealth.util.AppUtil;

/**
 * A bottom sheet that opens expanded, reaching up to topOffset pixels below the top of the screen.
 * Subclasses close it by setting the behavior's state to STATE_HIDDEN.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Must be set before the dialog starts; a later change only takes effect at the next onStart.
     */
    private int topOffset = 0;
    /**
     * Null until onStart finds the sheet, so getBehavior returns null before that.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            int height = AppUtil.getScreenHeight(getContext()) - topOffset;
            bottomSheet.getLayoutParams().height = height;
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }
}
