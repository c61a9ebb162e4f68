/*
 * Shows a CODE_LENGTH-digit code as a row of boxes and collects the digits with one EditText. The
 * EditText lies over the boxes with its text, cursor and background hidden, so typing goes to it
 * while the boxes show the digits. After each change the TextWatcher calls showCode, which
 * repaints the boxes, and then tells the listener. showSoftInput focuses the field and opens the
 * keyboard.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Input of a CODE_LENGTH-digit SMS code, one box a digit. The digits go into a hidden EditText
 * laid over the boxes; the listener hears onInput for each change and onSucess with the code once
 * all digits are typed.
 */
public class PhoneCode extends RelativeLayout {
    public static final int CODE_LENGTH = 4;
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
            lp.leftMargin = lp.rightMargin = (int) (8 * density);
            boxes.addView(box, lp);
            codeViews[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Taps on the boxes land on this field, since it is added after the boxes and sized to
        // their height.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input can never pass CODE_LENGTH, so reaching that length is how completion is detected.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onSucess fires each time the text reaches full length, so deleting a digit and
                // typing it again fires it again. Every shorter change calls onInput.
                String code = s.toString();
                showCode(code);
                if (onInputListener == null) {
                    return;
                }
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Paints the empty boxes and marks the first one.
        showCode("");
    }

    /**
     * Builds a new border for every box on each change. When all digits are typed, no index equals
     * the length, so no box is green.
     */
    private void showCode(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            // The box that takes the next digit is green, the others grey.
            border.setStroke((int) (density + 0.5f), Color.parseColor(i == code.length() ? "#44A853" : "#C1C1C1"));
            codeViews[i].setBackground(border);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Takes focus at once and asks for the keyboard 200 ms later.
     */
    public void showSoftInput() {
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
