/*
 * Serializable record of an id, a name and a package name.
 */
package com.dalsavo.sims.models;

import java.io.Serializable;

public class Blok implements Serializable {
    public String id = "";
    public String nama = "";
    public String package_name = "";
}
