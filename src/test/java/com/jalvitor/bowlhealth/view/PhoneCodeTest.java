/*
 * Checks that PhoneCode reports the typed code to its listener's onSucess only once four digits
 * are in, and not after two or three.
 */
package com.jalvitor.bowlhealth.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneCodeTest {

    @Test
    public void reportsTheCodeOnlyWhenComplete() {
        PhoneCode phoneCode = new PhoneCode(RuntimeEnvironment.getApplication());
        final List<String> codes = new ArrayList<>();
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                codes.add(code);
            }

            // onInput is left empty, because only completed codes are recorded.
            @Override
            public void onInput() {
            }
        });
        // Takes the EditText from the view's direct children; if there are several, the last one
        // wins. If there are none, input stays null and the append below throws.
        EditText input = null;
        for (int i = 0; i < phoneCode.getChildCount(); i++) {
            View child = phoneCode.getChildAt(i);
            if (child instanceof EditText) {
                input = (EditText) child;
            }
        }
        // "12" and then "3" leave three digits in the field, and the test expects nothing to be
        // reported yet.
        input.append("12");
        input.append("3");
        assertEquals(0, codes.size());
        // The fourth digit completes the code, and the listener gets the whole string "1234"
        // exactly once.
        input.append("4");
        assertEquals("[1234]", codes.toString());
    }
}
