/*
 * Keeps a single premium-user flag in an encrypted SharedPreferences file. The constructor builds
 * the file from a master-key alias, encrypting keys with AES-256 SIV and values with AES-256 GCM.
 * Below API 23 the alias is passed as null. If creation throws, the stack trace is printed and the
 * field stays null.
 */
package com.dalsavo.sims.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

public class SecurePrefsManager {

    private static final String PREFS_NAME = "secure_prefs";

    private SharedPreferences encryptedSharedPreferences;

    public SecurePrefsManager(Context context) {
        try {
            String masterKeyAlias = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // getOrCreate reuses the Android Keystore key under its fixed alias, so values
                // from earlier runs stay decryptable.
                masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            }
            encryptedSharedPreferences = EncryptedSharedPreferences.create(
                    PREFS_NAME,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPremiumUser(boolean isPremium) {
        SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
        editor.putBoolean("is_premium_user", isPremium);
        // apply writes to disk asynchronously, but isPremiumUser sees the new value at once.
        editor.apply();
    }

    public boolean isPremiumUser() {
        // Returns false when the flag was never set.
        return encryptedSharedPreferences.getBoolean("is_premium_user", false);
    }

}
