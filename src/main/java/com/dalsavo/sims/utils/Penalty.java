/*
 * Tracks violations in the "penalty_prefs" file. Each increment raises a stored count and stores
 * an absolute penalty end time computed from the new count, while reset writes zero to both. The
 * text getters format that end time, or the end time plus six hours. shouldResetViolations reports
 * whether six hours have passed since the stored end time.
 */
package com.dalsavo.sims.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Penalty {
    private static final String PREF_VIOLATION_COUNT = "violation_count";
    private static final String PREF_PENALTY_TIME = "penalty_time";

    /**
     * Six hours in milliseconds (21,600,000); the int product fits before widening to long.
     */
    private static final long RESET_TIME = 6 * 60 * 60 * 1000;

    public static void incrementViolationCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        // A missing count reads as 0, so the first call stores 1.
        int violationCount = prefs.getInt(PREF_VIOLATION_COUNT, 0) + 1;

        // The result is an absolute timestamp that replaces any earlier end time, not a duration
        // added to it.
        long penaltyTime = calculatePenaltyTime(context, violationCount);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_VIOLATION_COUNT, violationCount);
        editor.putLong(PREF_PENALTY_TIME, penaltyTime);
        editor.apply();

    }

    /**
     * Example: count 3 gives (5 + 1*5) = 10 minutes and count 4 gives 15, so the steps run 1, 5,
     * 10, 15 minutes, returned as now plus those milliseconds.
     */
    private static long calculatePenaltyTime(Context context, int violationCount) {
        long penaltyTime;

        if (violationCount == 1) {
            // Pelanggaran pertama, langsung hukuman 1 menit
            penaltyTime = 1 * 60 * 1000;
        } else if (violationCount == 2) {
            // Pelanggaran kedua, hukuman 5 menit
            penaltyTime = 5 * 60 * 1000;
        } else {
            // Peningkatan hukuman sebesar 5 menit untuk setiap pelanggaran berikutnya
            penaltyTime = (5 + (violationCount - 2) * 5) * 60 * 1000;
        }

        // Tambahkan hukuman ke waktu saat ini
        return System.currentTimeMillis() + penaltyTime;
    }

    public static void resetViolationCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_VIOLATION_COUNT, 0);
        editor.putLong(PREF_PENALTY_TIME, 0);
        editor.apply();
    }

    public static int getViolationCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        return prefs.getInt(PREF_VIOLATION_COUNT, 0);
    }

    public static String getLastPenaltyDate(Context context) {
        long penaltyTime = getPenaltyTime(context);

        // Zero is both the default and what reset writes, so it means no active penalty.
        if (penaltyTime == 0) {
            // Pesan khusus jika tidak ada waktu hukuman
            return "Tidak ada pelanggaran aktif.";
        }

        // Format tanggal dan waktu hukuman untuk ditampilkan dalam UI
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(penaltyTime));
    }

    public static long getPenaltyTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        return prefs.getLong(PREF_PENALTY_TIME, 0);
    }

    public static String getResetTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        long lastPenaltyTime = prefs.getLong(PREF_PENALTY_TIME, 0);

        if (lastPenaltyTime == 0) {
            // Pesan khusus jika tidak ada waktu hukuman
            return "Tidak ada pelanggaran aktif.";
        }

        // The reset moment counts six hours from the penalty end, not from the violation: an end
        // at 10:05 gives a reset at 16:05.
        long resetTimeMillis = lastPenaltyTime + RESET_TIME;
        Date resetDate = new Date(resetTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(resetDate);
    }

    /**
     * With no stored time, lastPenaltyTime is 0, so the difference is the whole epoch time and
     * this returns true.
     */
    public static boolean shouldResetViolations(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("penalty_prefs", Context.MODE_PRIVATE);
        long lastPenaltyTime = prefs.getLong(PREF_PENALTY_TIME, 0);
        long currentTime = System.currentTimeMillis();

        // Periksa apakah waktu sekarang melebihi batas waktu reset
        return currentTime - lastPenaltyTime >= RESET_TIME;
    }




}
