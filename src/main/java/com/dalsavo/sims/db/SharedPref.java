/*
 * Keeps app settings in one private preference file, with a typed getter and setter for each key:
 * an ad value, user type, login and config flags, security type, version thresholds, and redirect
 * and dialog texts. Most values are stored as plain ints, booleans or strings. The premium flag
 * and ad_onesignal_id instead go through BED with a key taken once from Tools, and are kept as
 * Base64 text. Getters return a fixed default when a key has never been written, so callers always
 * get a value back.
 */
package com.dalsavo.sims.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsavo.sims.utils.Tools;
import com.sanoj.balanced.encript.decript.BED;

/**
 * Wraps the "com.dalsavo.sims" preference file. One editor is created per instance and reused by every
 * setter. apply() updates memory at once and writes to disk in the background, so a getter called
 * right after a setter sees the new value.
 */
public class SharedPref {
    private static final String SHARED_PREF_NAME = "com.dalsavo.sims";

    private final SharedPreferences sharedPreferences;
    /**
     * A single editor serves all setters; each setter puts one key and applies at once, so there
     * is no batching across setters.
     */
    private final SharedPreferences.Editor editor;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    /**
     * Read once when the class loads and shared by every instance; encrypt and decrypt both use
     * this same key.
     */
    private static final String ENCRYPTION_KEY = Tools.ENCRYPTION_KEY();


    /**
     * The result is Base64 text, which lets encrypted values sit in ordinary string preferences.
     */
    private String encrypt(String input) {
        return BED.encryptToBase64String(input,ENCRYPTION_KEY);
    }

    private String decrypt(String input) {
        return BED.decryptBase64StringToString(input,ENCRYPTION_KEY);
    }

    public int getAd1() {
        return sharedPreferences.getInt("Ad",0);
    }

    public void setAd1(int data) {
        editor.putInt("Ad",data);
        editor.apply();
    }

    public int getTypeUser() {
        return sharedPreferences.getInt("type_user",0);
    }

    public void setTypeUser(int data) {
        editor.putInt("type_user",data);
        editor.apply();
    }
    public Boolean getIsLogin() {
        return sharedPreferences.getBoolean("login",false);
    }

    public void setIsLogin(Boolean isLogin) {
        editor.putBoolean("login",isLogin);
        editor.apply();
    }


    public void setPremiumUser(boolean isPremium) {
        // The flag is stored as the encrypted text of "true" or "false", not as a boolean
        // preference, so it must be read back through isPremiumUser and not with getBoolean.
        editor.putString("premium", encrypt(String.valueOf(isPremium)));
        editor.apply();
    }

    public boolean isPremiumUser() {
        String encryptedValue = sharedPreferences.getString("premium", "");
        // An unset key yields the empty default, and returning false here skips decryption
        // entirely.
        if (encryptedValue.isEmpty()) {
            return false;
        }
        String decryptedValue = decrypt(encryptedValue);
        // parseBoolean gives true only for "true" in any letter case; any other decrypted text
        // reads as not premium.
        return Boolean.parseBoolean(decryptedValue);
    }

    public Boolean getIsLastconfig() {
        // Defaults to true when never set, while the login and user-agent flags default to false.
        return sharedPreferences.getBoolean("lastconfig",true);
    }

    public void setIsLastconfig(Boolean custom) {
        editor.putBoolean("lastconfig",custom);
        editor.apply();
    }
    public String getOnesignal() {
        return sharedPreferences.getString("onesignal","on");
    }
    public void setOnesignal(String data) {
        editor.putString("onesignal",data);
        editor.apply();
    }
    public int getSecurity_type() {
        // security_type, app_ver_update and app_min_ver_update all default to 1 rather than 0 when
        // unset.
        return sharedPreferences.getInt("security_type",1);
    }
    public void setSecurity_type(int data) {
        editor.putInt("security_type",data);
        editor.apply();
    }
    public Boolean getIsCustomuseragent() {
        return sharedPreferences.getBoolean("useragent",false);
    }
    public void setIsCustomuseragent(Boolean custom) {
        editor.putBoolean("useragent",custom);
        editor.apply();
    }

    public int getApp_ver_update() {
        return sharedPreferences.getInt("app_ver_update",1);
    }

    public void setApp_ver_update(int data) {
        editor.putInt("app_ver_update",data);
        editor.apply();
    }
    public int getApp_min_ver_update() {
        return sharedPreferences.getInt("app_min_ver_update",1);
    }

    public void setApp_min_ver_update(int data) {
        editor.putInt("app_min_ver_update",data);
        editor.apply();
    }

    public String getApp_redirect_status() {
        return sharedPreferences.getString("app_redirect_status","");
    }

    public void setApp_redirect_status(String data) {
        editor.putString("app_redirect_status",data);
        editor.apply();
    }

    public String getApp_redirect_url() {
        return sharedPreferences.getString("app_redirect_url","");
    }

    public void setApp_redirect_url(String data) {
        editor.putString("app_redirect_url",data);
        editor.apply();
    }

    public String getApp_dialog_btn_ok() {
        return sharedPreferences.getString("app_dialog_btn_ok","");
    }

    public void setApp_dialog_btn_ok(String data) {
        editor.putString("app_dialog_btn_ok",data);
        editor.apply();
    }


    public String getApp_dialog_title() {
        return sharedPreferences.getString("app_dialog_title","");
    }

    public void setApp_dialog_title(String data) {
        editor.putString("app_dialog_title",data);
        editor.apply();
    }
    public String getApp_dialog_desc() {
        return sharedPreferences.getString("app_dialog_desc","");
    }

    public void setApp_dialog_desc(String data) {
        editor.putString("app_dialog_desc",data);
        editor.apply();
    }

    public String getAd_onesignal_id() {
        String encryptedValue = sharedPreferences.getString("ad_onesignal_id", "");
        return decrypt(encryptedValue);
    }

    public void setAd_onesignal_id(String data) {
        // The raw preference holds Base64 ciphertext, so this value must be read through
        // getAd_onesignal_id, which decrypts it with the same key.
        editor.putString("ad_onesignal_id", encrypt(data));
        editor.apply();
    }
}
