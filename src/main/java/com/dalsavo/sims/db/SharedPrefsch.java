/*
 * Stores per-school settings as string and int preferences, one getter and setter per key. It
 * holds identifiers, names, image and colour strings, a custom user agent, token and exit-link
 * strings each paired with an int status, button and logo toggles, an active period, a client type
 * and update data. Every setter puts one key through the shared editor and applies it at once.
 * Every getter falls back to a default when the key is absent.
 */
package com.dalsavo.sims.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsavo.sims.utils.Tools;

/**
 * Separate preference file "com.dalsavo.simssch", and every value is stored as plain text. The
 * app_redirect_* and app_dialog_* keys repeat names used in SharedPref but live in this other
 * file, so values set through one class are not seen through the other.
 */
public class SharedPrefsch {
    private static final String SHARED_PREF_NAME = "com.dalsavo.simssch";
    private final SharedPreferences sharedPreferences;
    /**
     * One editor is created per instance and reused by every setter; apply updates memory at once,
     * so a getter right after a setter sees the new value.
     */
    private final SharedPreferences.Editor editor;
    public SharedPrefsch(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    private static final String ENCRYPTION_KEY = Tools.ENCRYPTION_KEY();
    public String getId() {
        return sharedPreferences.getString("id", "");
    }

    public void setId(String data) {
        editor.putString("id", data);
        editor.apply();
    }

    public String getId_sch() {
        return sharedPreferences.getString("id_sch", "");
    }

    public void setId_sch(String data) {
        editor.putString("id_sch", data);
        editor.apply();
    }

    public String getNama_sekolah() {
        return sharedPreferences.getString("nama_sekolah", "");
    }

    public void setNama_sekolah(String data) {
        editor.putString("nama_sekolah", data);
        editor.apply();
    }
    public String getNama_ujian() {
        return sharedPreferences.getString("nama_ujian", "");
    }

    public void setNama_ujian(String data) {
        editor.putString("nama_ujian", data);
        editor.apply();
    }

    public String getImg_logo() {
        return sharedPreferences.getString("img_logo", "");
    }

    public void setImg_logo(String data) {
        editor.putString("img_logo", data);
        editor.apply();
    }

    public String getImg_bg() {
        return sharedPreferences.getString("img_bg", "");
    }

    public void setImg_bg(String data) {
        editor.putString("img_bg", data);
        editor.apply();
    }
    public String getMsg() {
        return sharedPreferences.getString("msg", "");
    }

    public void setMsg(String data) {
        editor.putString("msg", data);
        editor.apply();
    }

    /**
     * The method names say Ua but the stored key is "custom_ua"; code that reads this file by key
     * must use that name.
     */
    public String getUa() {
        return sharedPreferences.getString("custom_ua", "");
    }

    public void setUa(String data) {
        editor.putString("custom_ua", data);
        editor.apply();
    }
    public String getColorapp() {
        return sharedPreferences.getString("color_app", "");
    }

    public void setColorapp(String data) {
        editor.putString("color_app", data);
        editor.apply();
    }

    /**
     * token_in, token_out and link_exit each have a companion *_stat int that defaults to 0. The
     * string and its status sit under separate keys, so changing both takes two setter calls and
     * two applies.
     */
    public int getToken_in_stat() {
        return sharedPreferences.getInt("token_in_stat",0);
    }

    public void setToken_in_stat(int data) {
        editor.putInt("token_in_stat",data);
        editor.apply();
    }

    public String getToken_in() {
        return sharedPreferences.getString("token_in", "");
    }

    public void setToken_in(String data) {
        editor.putString("token_in", data);
        editor.apply();
    }

    public int getToken_out_stat() {
        return sharedPreferences.getInt("token_out_stat",0);
    }

    public void setToken_out_stat(int data) {
        editor.putInt("token_out_stat",data);
        editor.apply();
    }
    public String getToken_out() {
        return sharedPreferences.getString("token_out", "");
    }

    public void setToken_out(String data) {
        editor.putString("token_out", data);
        editor.apply();
    }

    public int getLink_exit_stat() {
        return sharedPreferences.getInt("link_exit_stat",0);
    }

    public void setLink_exit_stat(int data) {
        editor.putInt("link_exit_stat",data);
        editor.apply();
    }

    public String getLink_exit() {
        return sharedPreferences.getString("link_exit", "");
    }

    public void setLink_exit(String data) {
        editor.putString("link_exit", data);
        editor.apply();
    }

    /**
     * clear_cache, the three button toggles and logo_top default to 1, unlike the *_stat ints
     * above, so an unset toggle reads as 1.
     */
    public int getClearCache() {
        return sharedPreferences.getInt("clear_cache",1);
    }

    public void setClearCache(int data) {
        editor.putInt("clear_cache",data);
        editor.apply();
    }

    public int getBtn_input() {
        return sharedPreferences.getInt("btn_input",1);
    }

    public void setBtn_input(int data) {
        editor.putInt("btn_input",data);
        editor.apply();
    }

    /**
     * The key is the lower-case "btn_scan", though the method name has a capital S; preference
     * keys are case-sensitive.
     */
    public int getBtn_Scan() {
        return sharedPreferences.getInt("btn_scan",1);
    }

    public void setBtn_Scan(int data) {
        editor.putInt("btn_scan",data);
        editor.apply();
    }

    public int getBtn_Buatqr() {
        return sharedPreferences.getInt("btn_buatqr",1);
    }

    public void setBtn_Buatqr(int data) {
        editor.putInt("btn_buatqr",data);
        editor.apply();
    }

    public int getLogo_top() {
        return sharedPreferences.getInt("logo_top",1);
    }

    public void setLogo_top(int data) {
        editor.putInt("logo_top",data);
        editor.apply();
    }
    /**
     * Both active-period values are kept as plain strings with fixed fallbacks and are not parsed
     * here, so whatever format the setter receives is returned unchanged.
     */
    public String getAktif_dari() {
        return sharedPreferences.getString("aktif_dari", "2023-10-20");
    }

    public void setAktif_dari(String data) {
        editor.putString("aktif_dari", data);
        editor.apply();
    }
    public String getAktif_sampai() {
        return sharedPreferences.getString("aktif_sampai", "2027-11-20");
    }

    public void setAktif_sampai(String data) {
        editor.putString("aktif_sampai", data);
        editor.apply();
    }
    public String getTypeClient() {
        // Unlike most string getters here, this one falls back to a fixed non-empty value rather
        // than the empty string.
        return sharedPreferences.getString("type_client", "bulanan");
    }
    public void setTypeClient(String data) {
        editor.putString("type_client", data);
        editor.apply();
    }
    public int getMin_update() {
        return sharedPreferences.getInt("min_update",1);
    }

    /**
     * The parameter is stored as given under min_update; nothing here increments or checks it, and
     * an unset key reads as 1.
     */
    public void setMin_update(int counter) {
        editor.putInt("min_update",counter);
        editor.apply();
    }
    public String getMin_update_msg() {
        return sharedPreferences.getString("min_update_msg","");
    }

    public void setMin_update_msg(String data) {
        editor.putString("min_update_msg",data);
        editor.apply();
    }
    /**
     * Defaults to the empty string when unset, as do min_update_msg and the redirect and dialog
     * keys below.
     */
    public String getUrl_apk() {
        return sharedPreferences.getString("url_apk","");
    }

    public void setUrl_apk(String data) {
        editor.putString("url_apk",data);
        editor.apply();
    }
    /**
     * These five getters use the same key names and empty defaults as SharedPref but read only
     * this file.
     */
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
}
