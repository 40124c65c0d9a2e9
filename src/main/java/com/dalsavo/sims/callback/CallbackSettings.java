/*
 * Carries status and date strings that start empty and a Settings object that starts null.
 */
package com.dalsavo.sims.callback;

import com.dalsavo.sims.models.Settings;

public class CallbackSettings {

    public String status = "";
    public Settings settings = null;
    public String date = "";

}
