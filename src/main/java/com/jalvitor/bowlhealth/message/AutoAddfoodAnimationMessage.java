/*
 * Groups eight values in final fields, set straight from the constructor arguments with no checks;
 * a sport id and name travel alongside the name, consume id and consume number.
 */
package com.jalvitor.bowlhealth.message;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 饮食模块添加食物动画
 */
public class AutoAddfoodAnimationMessage {
    public final View view;
    public final int position;
    public final Drawable imageDrable;
    public final String defalutName;
    public final String sportId;
    public final String muConsumeId;
    public final String muConsumeNum;
    public final String sportNmae;

    /**
     * Argument order matches field order, so callers pass the view first and sportNmae last.
     */
    public AutoAddfoodAnimationMessage(View view, int position, Drawable imageDrable, String defalutName, String sportId, String muConsumeId, String muConsumeNum, String sportNmae) {
        this.view = view;
        this.position = position;
        this.imageDrable = imageDrable;
        this.defalutName = defalutName;
        this.sportId = sportId;
        this.muConsumeId = muConsumeId;
        this.muConsumeNum = muConsumeNum;
        this.sportNmae = sportNmae;
    }
}
