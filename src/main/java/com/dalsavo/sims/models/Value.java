/*
 * Serializable response body: six strings and two integers, left null or zero until filled.
 */
package com.dalsavo.sims.models;

import java.io.Serializable;

public class Value implements Serializable {
    public String value;
    public String message;
    public String nama_sekolah;
    public String nama_ujian;
    public String package_name;
    public String date;
    public int sectype;
    public int overlay;
}
