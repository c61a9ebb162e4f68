/*
 * Bundles a drawable, a product id, a product goods id and a start view in final fields, each
 * stored as passed with no checks.
 */
package com.jalvitor.bowlhealth.message;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AddFeatureProductToCarMessage {
    public final Drawable iamgeDrawable;
    public final String productId;
    public final String productGoodId;
    public final View startView;

    public AddFeatureProductToCarMessage(Drawable imageDrawable, String productId, String productGoodId, View view) {
        this.iamgeDrawable = imageDrawable;
        this.productId = productId;
        this.productGoodId = productGoodId;
        this.startView = view;
    }
}
