/*
 * Shows a list of installed apps, each with its icon, label and an uninstall button whose tap
 * sends the app's package name to the listener. The list is shown as given and is never changed
 * here, and the icon and label are loaded from the PackageManager on each bind.
 */
package com.dalsavo.sims.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavo.sims.R;

import java.util.List;

/**
 * Rows of the blocked-apps dialog: the app's icon, its name and an uninstall button.
 */
public class BlockedAppsAdapter extends RecyclerView.Adapter<BlockedAppsAdapter.ViewHolder> {

    private final Context context;
    private final List<ApplicationInfo> apps;
    /**
     * Optional. While it is null, the uninstall buttons do nothing.
     */
    private UninstallButtonClickListener uninstallButtonClickListener;

    public interface UninstallButtonClickListener {
        void onUninstallButtonClick(String packageName);
    }

    public BlockedAppsAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setUninstallButtonClickListener(UninstallButtonClickListener listener) {
        this.uninstallButtonClickListener = listener;
    }

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final View uninstall;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
            uninstall = view.findViewById(R.id.btn_uninstall);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blocked_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApplicationInfo app = apps.get(position);
        PackageManager pm = context.getPackageManager();
        holder.icon.setImageDrawable(app.loadIcon(pm));
        // loadLabel falls back to the package name when the app has no label.
        holder.name.setText(app.loadLabel(pm));
        holder.uninstall.setOnClickListener(v -> {
            if (uninstallButtonClickListener != null) {
                // The package name is passed rather than the position, so the listener does not
                // depend on the order of the list.
                uninstallButtonClickListener.onUninstallButtonClick(app.packageName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
