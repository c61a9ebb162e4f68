// Stand-in for tenny PraiseButton: an ImageView tinted red when liked (white otherwise) with a short scale-up praise animation.
package com.tenny;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PraiseButton extends ImageView {
    private static final int LIKED = 0xFFF44336;
    private static final int UNLIKED = 0xFFFFFFFF;
    private boolean mLiked;

    public PraiseButton(Context context) {
        this(context, null);
    }

    public PraiseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            ShapeDrawable placeholder = new ShapeDrawable(new OvalShape());
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            placeholder.setIntrinsicWidth(size);
            placeholder.setIntrinsicHeight(size);
            setImageDrawable(placeholder);
        }
        setLiked(false);
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        setColorFilter(liked ? LIKED : UNLIKED, PorterDuff.Mode.SRC_IN);
    }

    /** Shows the liked state growing out and back. */
    public void starPraiseAnimation() {
        setLiked(true);
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
