/*
 * Checks that the premium flag survives a fresh instance of both SecurePrefsManager and
 * SharedPref, and that neither store leaves it readable in its raw preferences file.
 */
package com.dalsavo.sims;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.utils.SecurePrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void premiumFlagIsKeptEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePrefsManager secure = new SecurePrefsManager(context);
        assertFalse(secure.isPremiumUser());
        secure.setPremiumUser(true);
        // A new instance shares no in-memory state with the one that wrote the flag, so true here
        // proves the flag reached storage.
        assertTrue(new SecurePrefsManager(context).isPremiumUser());
        assertFalse(context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE).getAll().containsKey("is_premium_user"));

        SharedPref pref = new SharedPref(context);
        assertFalse(pref.isPremiumUser());
        pref.setPremiumUser(true);
        assertTrue(new SharedPref(context).isPremiumUser());
        // The "premium" entry in the app's package-named file must not hold the literal "true", so
        // the value is kept in some other form; setting false must read back as false.
        assertFalse(context.getSharedPreferences("com.dalsavo.sims", Context.MODE_PRIVATE).getString("premium", "").contains("true"));
        pref.setPremiumUser(false);
        assertFalse(pref.isPremiumUser());
    }
}
