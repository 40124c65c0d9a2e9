/*
 * Carries a Url list that starts empty, not null, and a status string that starts null.
 */
package com.dalsavo.sims.callback;

import com.dalsavo.sims.models.Url;

import java.util.ArrayList;
import java.util.List;

public class CallbackUrl {

    public List<Url> posts = new ArrayList<>();
    public String status;

}
