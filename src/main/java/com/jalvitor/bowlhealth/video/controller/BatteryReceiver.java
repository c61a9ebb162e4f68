/*
 * Broadcast receiver that turns a battery update into one of ten battery icons on the ImageView
 * passed to its constructor. It reads the level and scale extras, converts them to a whole
 * percentage and picks the icon by ten-point bands.
 */
package com.jalvitor.bowlhealth.video.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalvitor.bowlhealth.R;

public class BatteryReceiver extends BroadcastReceiver {

    private ImageView pow;

    public BatteryReceiver(ImageView pow) {
        this.pow = pow;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents without extras are ignored, which leaves the current icon unchanged.
        if (null == bundle) {
            return;
        }
        int current = bundle.getInt("level");// 获得当前电量
        int total = bundle.getInt("scale");// 获得总电量
        // Integer math truncates: a level of 42 on a scale of 100 gives 42, which falls in the
        // under-45 band and shows the 40 icon.
        int percent = current * 100 / total;
        //                    电量显示 区间选段
        if (percent < 15) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_10);
        } else if (percent < 25) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_20);
        } else if (percent < 35) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_30);
        } else if (percent < 45) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_40);
        } else if (percent < 55) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_50);
        } else if (percent < 65) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_60);
        } else if (percent < 75) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_70);
        } else if (percent < 85) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_80);
        } else if (percent < 95) {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery_90);
        } else {
            pow.setImageResource(R.mipmap.dkplayer_ic_action_battery);

        }

    }
}
