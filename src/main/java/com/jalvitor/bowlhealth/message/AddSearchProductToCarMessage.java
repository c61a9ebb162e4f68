/*
 * Holds a drawable, a product id, a product goods id and the start view in final fields, each
 * stored as passed.
 */
package com.jalvitor.bowlhealth.message;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AddSearchProductToCarMessage {
    public final Drawable iamgeDrawable;
    public final String productId;
    public final String productGoodId;
    public final View startView;

    public AddSearchProductToCarMessage(Drawable iamgeDrawable, String productId, String productGoodId, View view) {
        this.iamgeDrawable = iamgeDrawable;
        this.productId = productId;
        this.productGoodId = productGoodId;
        this.startView = view;
    }
}
