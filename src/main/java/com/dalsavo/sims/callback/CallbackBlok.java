/*
 * Carries a Blok list that starts empty, not null, and a status string that starts null.
 */
package com.dalsavo.sims.callback;

import com.dalsavo.sims.models.Blok;

import java.util.ArrayList;
import java.util.List;

public class CallbackBlok {

    public List<Blok> posts = new ArrayList<>();
    public String status;

}
