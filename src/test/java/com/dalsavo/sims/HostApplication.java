/*
 * Prepares the test process before the app's own start in super.onCreate runs: public folders are
 * placed under external storage, a keystore replacement is installed, the exam server is started,
 * and Firebase is reset and initialised by hand. Everything comes first so it is ready when the
 * app's start runs.
 */
package com.dalsavo.sims;

import android.os.Environment;

import com.dalsavo.sims.activity.MyApplication;
import com.dalsavo.sims.stub.ExamServer;
import com.dalsavo.sims.stub.FakeAndroidKeyStore;
import com.google.firebase.FirebaseApp;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The Robolectric host's part of a device, set up before the app's own start: the storage layout,
 * the keystore, Firebase's init provider (Robolectric creates no manifest providers) and the exam
 * servers.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        // On a device the public folders (Download, ...) lie inside the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        FakeAndroidKeyStore.install();
        try {
            ExamServer.ensureStarted();
        } catch (Exception e) {
            // Wrapped unchecked because onCreate cannot throw checked exceptions.
            throw new IllegalStateException("exam server stand-in", e);
        }
        // Clearing first keeps initializeApp from meeting a default app left by an earlier test's
        // application.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
