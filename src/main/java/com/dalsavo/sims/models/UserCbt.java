/*
 * Serializable per-user configuration, every field defaulting to empty or zero: school and exam
 * names, logo and background images, message, user agent, integer switches, colour, an
 * active-from/until pair, client type, minimum update with message and APK URL, then tokens and
 * exit link.
 */
package com.dalsavo.sims.models;

import java.io.Serializable;

public class UserCbt implements Serializable {
    public String id = "";
    public String id_sch = "";
    public String nama_sekolah = "";
    public String nama_ujian = "";
    public String img_logo = "";
    public String img_bg = "";
    public String msg = "";
    public String custom_ua = "";
    public int clear_cache = 0;
    public int btn_input = 0;
    public int btn_scan = 0;
    public int btn_buatqr = 0;
    public int top_logo = 0;
    public String color_app = "";
    public String aktif_dari = "";
    public String aktif_sampai = "";
    public String type_client = "";
    public int min_update = 0;
    public String min_update_msg = "";
    public String url_apk = "";
    /**
     * Each token and the exit link below follows an integer status field that shares its prefix.
     */
    public int token_in_stat = 0;
    public String token_in = "";
    public int token_out_stat = 0;
    public String token_out = "";
    public int link_exit_stat = 0;
    public String link_exit = "";
}
