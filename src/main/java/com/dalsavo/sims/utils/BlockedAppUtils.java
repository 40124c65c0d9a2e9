package com.dalsavo.sims.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavo.sims.R;

import java.util.ArrayList;
import java.util.List;

public class BlockedAppUtils {

    /**
     * Only the most recently shown dialog is tracked in this field.
     */
    private static AlertDialog blockedAppsDialog;

    public static void checkBlockedApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> detectedBlockedApps = new ArrayList<>();

        // Mendapatkan daftar aplikasi yang diblokir dari shared preferences
        List<String> blockedApps = BlockedAppPreferences.getBlockedApps(context);

        // Mendapatkan daftar semua aplikasi yang terinstal
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo app : applications) {
            // Matching uses List.contains, so the cost grows with installed apps times blocked
            // entries.
            if (blockedApps.contains(app.packageName)) {
                detectedBlockedApps.add(app);
            }
        }

        if (!detectedBlockedApps.isEmpty()) {
            // Ada aplikasi yang diblokir terdeteksi, tampilkan dialog
            showBlockedAppsDialog(context, detectedBlockedApps);
        } else {
            // Tidak ada aplikasi yang diblokir terdeteksi, tutup dialog jika sedang aktif
            dismissBlockedAppsDialogIfNeeded(context);
        }
    }

    public static void showBlockedAppsDialog(Context context, List<ApplicationInfo> detectedBlockedApps) {
        int total = detectedBlockedApps.size();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogTheme));

        // Example: with 2 detected apps, the title is "2 " followed by txt_detect1.
        builder.setTitle(total + " " + context.getString(R.string.txt_detect1));
        builder.setMessage(R.string.txt_detect2);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        BlockedAppsAdapter adapter = new BlockedAppsAdapter(context, detectedBlockedApps);
        recyclerView.setAdapter(adapter);

        builder.setView(recyclerView);

        // Closing runs the scan again, so the dialog reappears while any blocked app is still
        // installed.
        builder.setNegativeButton(R.string.btn_dialog_close, (dialog, which) -> {
            dialog.dismiss();
            checkBlockedApps(context);
        });

        // Set listener for the uninstall button in the adapter
        adapter.setUninstallButtonClickListener(packageName -> {
            // Panggil metode untuk mencopot instalasi aplikasi
            boolean uninstallSuccess = uninstallApplication(context, packageName);

            // Tutup dialog setelah tombol copot instalasi diklik, lalu periksa ulang aplikasi yang diblokir
            if (uninstallSuccess && blockedAppsDialog != null && blockedAppsDialog.isShowing()) {
                // uninstallApplication always returns true, so this runs on every click while the
                // dialog is showing. The uninstall prompt has only just started, so the rescan can
                // still find the app.
                blockedAppsDialog.dismiss();
                checkBlockedApps(context);
            }
        });

        // A new scan replaces the dialog that is showing rather than stacking on it.
        if (blockedAppsDialog != null && blockedAppsDialog.isShowing()) {
            blockedAppsDialog.dismiss();
        }
        blockedAppsDialog = builder.create();
        // Back presses and taps outside cannot close the dialog. Only the button or a dismiss call
        // can.
        blockedAppsDialog.setCancelable(false);
        blockedAppsDialog.setCanceledOnTouchOutside(false);
        blockedAppsDialog.show();
    }

    public static void dismissBlockedAppsDialogIfNeeded(Context context) {
        if (blockedAppsDialog != null && blockedAppsDialog.isShowing()) {
            List<String> blockedApps = BlockedAppPreferences.getBlockedApps(context);

            // The dialog closes only when the saved list is empty, not merely when no blocked app
            // is installed.
            if (blockedApps.isEmpty()) {
                blockedAppsDialog.dismiss();
            }
        }
    }

    public static boolean uninstallApplication(Context context, String packageName) {
        // Gunakan Intent untuk memicu proses pencopotan instalasi
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // The "package:" URI names the app whose removal is requested.
        intent.setData(Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

        // Hasil pencopotan tidak diperiksa; selalu dianggap berhasil
        context.startActivity(intent);

        return true;
    }


}
