// Stand-in for TodayStepCounter's TodayStepService (com.today.step.lib): counts today's steps from the framework step-counter
// sensor (its count minus the count at the start of the day, kept in SharedPreferences) and keeps time-stamped step records.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final long MERGE_MS = 10 * 60 * 1000L;
    private static final long KEEP_MS = 7 * 24 * 60 * 60 * 1000L;
    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return today().equals(prefs.getString("day", null)) ? prefs.getInt("steps", 0) : 0;
        }

        @Override
        public String getTodaySportStepArrayByStartDateAndDays(String date, int days) {
            JSONArray result = new JSONArray();
            try {
                Calendar from = Calendar.getInstance();
                from.setTime(dayFormat().parse(date));
                long start = from.getTimeInMillis();
                from.add(Calendar.DAY_OF_MONTH, days);
                JSONArray records = records();
                for (int i = 0; i < records.length(); i++) {
                    long time = records.getJSONObject(i).getLong("sportDate");
                    if (time >= start && time < from.getTimeInMillis()) result.put(records.getJSONObject(i));
                }
            } catch (ParseException | JSONException e) {
                // an unreadable date matches no record
            }
            return result.toString();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On a device without a step-counter sensor this stub never counts a step.
        // TodayStepCounter instead falls back to detecting steps from the accelerometer.
        if (counter != null) sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /** The sensor counts since boot: today's steps grow by its increase; a smaller count means a reboot. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int count = (int) event.values[0];
        int last = prefs.getInt("counter", -1);
        String today = today();
        int steps = today.equals(prefs.getString("day", null)) ? prefs.getInt("steps", 0) : 0;
        int delta = last < 0 ? 0 : count >= last ? count - last : count;
        steps += delta;
        SharedPreferences.Editor editor = prefs.edit().putString("day", today).putInt("steps", steps).putInt("counter", count);
        // This stub keeps step records as one JSON string in SharedPreferences, unlike
        // TodayStepCounter, which stores them in an SQLite database.
        if (delta > 0) editor.putString("records", addRecord(System.currentTimeMillis(), steps, today).toString());
        editor.apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Appends a record, or moves the day's latest record (not its first) forward when it is recent; drops week-old ones. */
    private JSONArray addRecord(long now, int steps, String today) {
        JSONArray kept = new JSONArray();
        try {
            JSONArray records = records();
            for (int i = 0; i < records.length(); i++) {
                if (now - records.getJSONObject(i).getLong("sportDate") < KEEP_MS) kept.put(records.getJSONObject(i));
            }
            int n = kept.length();
            boolean merge = n >= 2 && today.equals(kept.getJSONObject(n - 1).getString("today"))
                    && today.equals(kept.getJSONObject(n - 2).getString("today"))
                    && now - kept.getJSONObject(n - 1).getLong("sportDate") < MERGE_MS;
            JSONObject record = new JSONObject().put("sportDate", now).put("stepNum", String.valueOf(steps)).put("today", today);
            kept.put(merge ? n - 1 : n, record);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return kept;
    }

    private JSONArray records() throws JSONException {
        return new JSONArray(prefs.getString("records", "[]"));
    }

    private static String today() {
        return dayFormat().format(new Date());
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
