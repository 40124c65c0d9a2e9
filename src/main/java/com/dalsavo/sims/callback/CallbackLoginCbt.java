/*
 * Carries status and message strings that start empty and a UserCbt that starts null.
 */
package com.dalsavo.sims.callback;

import com.dalsavo.sims.models.UserCbt;

public class CallbackLoginCbt {

    public String status = "";
    public String message = "";
    public UserCbt user = null;

}
