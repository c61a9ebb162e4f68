/*
 * Bundles a drawable, a recylerViewTpe string, a start view and two product ids in final fields.
 */
package com.jalvitor.bowlhealth.message;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AddProductToCarMessage {

    public final Drawable iamgeDrawable;
    public final String productId;
    public final String productGoodsId;
    public final String recylerViewTpe;
    public final View startView;

    /**
     * Argument order differs from field order: recylerViewTpe and startView come before the two
     * ids.
     */
    public AddProductToCarMessage(Drawable iamgeDrawable, String recylerViewTpe, View startView, String productId, String productGoodsId) {
        this.iamgeDrawable = iamgeDrawable;
        this.recylerViewTpe = recylerViewTpe;
        this.startView = startView;
        this.productId = productId;
        this.productGoodsId = productGoodsId;
    }
}
