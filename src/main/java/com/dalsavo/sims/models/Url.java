/*
 * Serializable record of one link: ids, name, address, integer type, button and text colours, and
 * three integer timer fields.
 */
package com.dalsavo.sims.models;

import java.io.Serializable;

public class Url implements Serializable {
    public String id = "";
    public String id_sch = "";
    public String id_url = "";
    public String url_name = "";
    public String url_link = "";
    public int url_type = 0;
    public String color_btn = "";
    public String color_txt = "";
    public int timer = 0;
    public int timer_stat = 0;
    public int exit_timer = 0;
}
