/*
 * Settings screen that connects each ripple row to a Tools action (about, features, rating,
 * sharing, more, report and logout) and shows the school's name and logo from SharedPrefsch. The
 * logo is loaded with Glide only when a logo path is stored, and the name falls back to the
 * app_name string when none is stored. The activity stored in onAttach is needed by the Tools and
 * preference helpers built in onCreateView, so attachment must happen first.
 */
package com.dalsavo.sims.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsavo.sims.R;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.utils.Tools;

public class FragmentSetting extends Fragment {

    private RecyclerView recyclerView;
    private SharedPref sharedPref;
    private Activity activity;
    ImageView img_logo;
    SharedPrefsch sharedPrefsch;
    Tools tools;


    View rootView;

    public FragmentSetting() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host Context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        tools = new Tools(activity);
        sharedPref = new SharedPref(activity);
        sharedPrefsch = new SharedPrefsch(activity);

        MaterialRippleLayout cdpro = rootView.findViewById(R.id.cdpro);
        MaterialRippleLayout cdads = rootView.findViewById(R.id.cdads);
        MaterialRippleLayout cdabout = rootView.findViewById(R.id.cdabout);
        MaterialRippleLayout cdfeature = rootView.findViewById(R.id.cdfeature);
        MaterialRippleLayout cdrateus = rootView.findViewById(R.id.cdrateus);
        MaterialRippleLayout cdshare = rootView.findViewById(R.id.cdshare);
        MaterialRippleLayout cdmore = rootView.findViewById(R.id.cdmore);
        MaterialRippleLayout cd_report = rootView.findViewById(R.id.cdreport);
        MaterialRippleLayout cd_logout = rootView.findViewById(R.id.cdlogout);
        TextView txt_namasekolah = rootView.findViewById(R.id.txt_nama);
        TextView txtads = rootView.findViewById(R.id.txtads);

        // Each row passes its click to Tools, which owns the dialog or action that follows.
        cdabout.setOnClickListener(v -> tools.dg_about());
        cdfeature.setOnClickListener(v -> tools.dg_feature());
        cdrateus.setOnClickListener(v -> tools.rateApp());
        cdshare.setOnClickListener(v -> tools.share());
        cdmore.setOnClickListener(v -> tools.more());
        cd_report.setOnClickListener(v -> tools.dg_report());
        cd_logout.setOnClickListener(v -> tools.dg_logout());
        cdpro.setOnClickListener(view -> {
        });

        // An empty stored path skips loading, so the layout's default image stays in place.
        if (!sharedPrefsch.getImg_logo().isEmpty()) {
            // A local variable holds this view, so the img_logo field is not assigned here.
            ImageView img_logo = rootView.findViewById(R.id.img_logo);

            // The stored path is added to a fixed base address; the icon shows while loading, a
            // 30% size thumbnail loads first, and both original and transformed images are cached
            // on disk.
            Glide.with(this)
                    .load("https://cbt.example/" + sharedPrefsch.getImg_logo())
                    .placeholder(R.drawable.icon)
                    .thumbnail(0.3f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_logo);
        }

        // With no stored school name, the app name is shown instead of an empty label.
        if (sharedPrefsch.getNama_sekolah().isEmpty()) {
            txt_namasekolah.setText(R.string.app_name);
        } else {
            txt_namasekolah.setText(sharedPrefsch.getNama_sekolah());
        }

        return rootView;
    }

    /**
     * Only calls super; this screen keeps no state of its own between recreations.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
