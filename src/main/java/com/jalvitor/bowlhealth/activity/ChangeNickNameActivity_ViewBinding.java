/*
 * Attaches ChangeNickNameActivity's nickname field by id under a root view, and unbind clears it.
 * There are no click bindings, because the activity sets its own subtitle listener. The lookup is
 * required, so the layout must be set before the constructor runs.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ChangeNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangeNickNameActivity target;



    @UiThread
    public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
        // Uses the window's decor view, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not an EditText.
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangeNickNameActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNickName = null;



        // The parent is unbound after this class's own field is cleared.
        super.unbind();
    }
}
