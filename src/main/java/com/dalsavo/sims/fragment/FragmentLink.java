/*
 * Shows a one-column list of links, first from the local "tbl_url" table and then refreshed by an
 * asynchronous server request keyed by the school id stored in SharedPrefsch. Tapping an item with
 * url_type 0 opens BrowserActivity with the link, and url_type 1 starts ExamQR with the link and
 * timer extras. When the stored token flag is 1 and a non-empty token is stored, a token dialog
 * must be passed first. Wrong tokens raise tokenAttempts, a counter shared with dg_token, and
 * reaching MAX_ATTEMPTS calls tools.cekuser() and resets it. onAttach must run before
 * onCreateView, because every helper is built from the stored activity.
 */
package com.dalsavo.sims.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalsavo.sims.R;
import com.dalsavo.sims.activity.BrowserActivity;
import com.dalsavo.sims.activity.DBHelper;
import com.dalsavo.sims.activity.ExamQR;
import com.dalsavo.sims.adapter.AdapterUrl;
import com.dalsavo.sims.callback.CallbackUrl;
import com.dalsavo.sims.db.SharedPref;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.models.Url;
import com.dalsavo.sims.rest.ApiInterface;
import com.dalsavo.sims.rest.RestAdapter;
import com.dalsavo.sims.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLink extends Fragment {

    private RecyclerView recyclerView;
    private SharedPref sharedPref;
    /**
     * Set in onAttach and used as the Context for every helper, dialog, toast and intent in this
     * fragment.
     */
    private Activity activity;
    private AdapterUrl adapterUrl;
    DBHelper dbHelper;
    private SharedPrefsch sharedPrefsch;
    Tools tools;
    LinearLayout lyt_nodata;
    /**
     * Counts wrong token entries since the last correct entry or the last reset, across both token
     * dialogs; it is an instance field, so a new fragment instance starts again at 0.
     */
    private int tokenAttempts = 0;
    private static final int MAX_ATTEMPTS = 3; // Set the maximum number of attempts allowed


    View rootView;

    public FragmentLink() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_link, container, false);
        sharedPref = new SharedPref(activity);
        tools = new Tools(activity);
        sharedPrefsch = new SharedPrefsch(activity);
        dbHelper = DBHelper.getInstance(activity);
        // This reassignment replaces the getInstance result, so the field holds the instance built
        // here.
        dbHelper = new DBHelper(activity);
        lyt_nodata = rootView.findViewById(R.id.lyt_nodata);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        // Starts empty; loadDataFromDatabase fills it before the view is returned.
        adapterUrl = new AdapterUrl(activity, recyclerView, new ArrayList<Url>());
        // A span count of 1 makes the staggered grid a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapterUrl);

        adapterUrl.setOnItemClickListener(( v, obj, position) -> {
            // Only types 0 and 1 have a branch; an item with any other url_type does nothing when
            // tapped.
            switch (obj.url_type) {
                case 0 -> {
                    Intent intents = new Intent(activity, BrowserActivity.class);
                    intents.putExtra("url", obj.url_link);
                    startActivity(intents);
                }
                case 1 -> {
                    // The dialog appears only when all three checks pass; a flag other than 1, or
                    // a null or empty stored token, goes straight to ExamQR in the else branch.
                    if(sharedPrefsch.getToken_in_stat() == 1 && sharedPrefsch.getToken_in()!=null && !sharedPrefsch.getToken_in().isEmpty()){
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dg_token);
                            dialog.setCancelable(true);
                            // requireNonNull throws NullPointerException if the dialog has no
                            // window, instead of failing later on getWindow().
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The params are copied from the current window and sized to wrap
                            // content, but are applied only after dialog.show() at the end of this
                            // branch.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(dialog.getWindow().getAttributes());
                            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            dialog.findViewById(R.id.bt_cancel).setOnClickListener(h -> dialog.dismiss());

                            TextView txt_judul = dialog.findViewById(R.id.txt_judul);

                            TextView txt_msg = dialog.findViewById(R.id.txt_msg);

                            TextInputEditText input_token = dialog.findViewById(R.id.input_token);
                            TextInputLayout lyt_input_token = dialog.findViewById(R.id.lyt_input_token);

                            txt_judul.setText(getString(R.string.txt_token_judul_in));

                            txt_msg.setText(getString(R.string.txt_token_msg));

                            // Blank or whitespace-only input sets an error and leaves the dialog
                            // open; otherwise the trimmed input is compared with the stored token
                            // by exact, case-sensitive equals.
                            dialog.findViewById(R.id.bt_open).setOnClickListener(h -> {
                                if (input_token.getText().toString().trim().isEmpty()) {
                                    lyt_input_token.setError(getString(R.string.txt_token_warn));
                                } else {
                                    lyt_input_token.setErrorEnabled(false);
                                    String inputToken = input_token.getText().toString().trim();
                                    if (inputToken.equals(sharedPrefsch.getToken_in())) {
                                        Toast.makeText(activity, getString(R.string.txt_token_toast1), Toast.LENGTH_SHORT).show();
            // Reset the attempt counter if the token is correct
                                tokenAttempts = 0;
                                // These extras match the ones sent by the no-token path below, so
                                // ExamQR starts the same way whichever path is taken.
                                Intent intent = new Intent(activity, ExamQR.class);
                                intent.putExtra("url", obj.url_link);
                                intent.putExtra("timer", obj.timer);
                                intent.putExtra("timerstat", obj.timer_stat);
                                intent.putExtra("exit_timer", obj.exit_timer);
                                intent.putExtra("useragent", "0");
                                intent.putExtra("from", "link_ujian");
                                Log.d("ExamQR","exit_timer kirim"+ obj.exit_timer);
                                startActivity(intent);
                                    } else {
                                        tokenAttempts++;
                                        // With MAX_ATTEMPTS of 3, the first two wrong entries show
                                        // toast3 followed by the count 1 and then 2; the third
                                        // calls cekuser and sets the count back to 0.
                                        if (tokenAttempts >= MAX_ATTEMPTS) {
                                            Toast.makeText(activity, getString(R.string.txt_token_toast2), Toast.LENGTH_SHORT).show();
                                            tools.cekuser();
                                            tokenAttempts = 0; // Reset the attempt counter after max attempts
                                        } else {
                                            Toast.makeText(activity, getString(R.string.txt_token_toast3) + tokenAttempts, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Runs after both correct and wrong entries, so another try
                                    // means tapping the item again to reopen the dialog.
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            dialog.getWindow().setAttributes(lp);
                        }else{
                            // Reached when no token is required.
                            Intent intent = new Intent(activity, ExamQR.class);
                            intent.putExtra("url", obj.url_link);
                            intent.putExtra("timer", obj.timer);
                            intent.putExtra("timerstat", obj.timer_stat);
                            intent.putExtra("exit_timer", obj.exit_timer);
                            intent.putExtra("useragent", "0");
                            intent.putExtra("from", "link_ujian");

                            startActivity(intent);
                        }
                }
            }
        });

        // Stored rows show at once, before the network reply, so the list is not empty while the
        // request is pending.
        loadDataFromDatabase();

        // The result replaces what loadDataFromDatabase just showed, but only when the reply has
        // posts.
        geturlfree(sharedPrefsch.getId_sch());

        return rootView;
    }

    /**
     * Builds the same token dialog as the url_type 1 branch and shares its attempt counter, but a
     * correct token only shows a toast and resets the count; it starts no activity.
     */
    public void dg_token() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_token);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());

        TextView txt_judul = dialog.findViewById(R.id.txt_judul);

        TextView txt_msg = dialog.findViewById(R.id.txt_msg);


        TextInputEditText input_token = dialog.findViewById(R.id.input_token);
        TextInputLayout lyt_input_token = dialog.findViewById(R.id.lyt_input_token);

        txt_judul.setText(getString(R.string.txt_token_judul_in));

        txt_msg.setText(getString(R.string.txt_token_msg));

        dialog.findViewById(R.id.bt_open).setOnClickListener(v -> {
            if (input_token.getText().toString().trim().isEmpty()) {
                lyt_input_token.setError(getString(R.string.txt_token_warn));
            } else {
                lyt_input_token.setErrorEnabled(false);
                // Uses the same trimmed, exact comparison as the item dialog, so both dialogs
                // accept the same input.
                if(input_token.getText().toString().trim().equals(sharedPrefsch.getToken_in())){
                    Toast.makeText(activity, getString(R.string.txt_token_toast1), Toast.LENGTH_SHORT).show();
                    tokenAttempts = 0;
                }else{
                    tokenAttempts++;
                    if (tokenAttempts >= MAX_ATTEMPTS) {
                        Toast.makeText(activity, getString(R.string.txt_token_toast2), Toast.LENGTH_SHORT).show();
                        tools.cekuser();
                        tokenAttempts = 0; // Reset the attempt counter after max attempts
                    } else {
                        Toast.makeText(activity, getString(R.string.txt_token_toast3) + tokenAttempts, Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    // Method to load url data from the database
    private void loadDataFromDatabase() {
        // Clear the existing data in the adapter
        adapterUrl.resetListData();

        // Get url data from the database
        List<Url> data = dbHelper.getAllUrl("tbl_url");

        // Populate the adapter with the retrieved data
        adapterUrl.insertData(data);

        // An empty table shows the no-data layout and hides the list, so only one of the two is
        // ever visible.
        if (data.size() == 0) {
            lyt_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lyt_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // Method to display API results in RecyclerView
    private void displayApiResult(List<Url> data) {

        // The returned list replaces the stored links already shown
        adapterUrl.resetListData();
        // Insert data into RecyclerView
        adapterUrl.insertData(data);

        // Only the passed list decides whether the no-data layout shows.
        if (data.size() == 0) {
            lyt_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lyt_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void geturlfree(String id) {

        // The base address comes from tools.Serverujian() and the key from Tools.APIKEY(); enqueue
        // runs the call off the main thread, and Retrofit on Android delivers the callbacks on the
        // main thread, so views can be changed inside them.
        ApiInterface apiInterface = RestAdapter.createAPI(tools.Serverujian());
        Call<CallbackUrl> call = apiInterface.getUrl(Tools.APIKEY(), id);
        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<CallbackUrl> call, Response<CallbackUrl> response) {
                CallbackUrl resp = response.body();
                // A null body, for example from an HTTP error reply, matches neither branch and
                // leaves the list as it was.
                if (resp != null && "ok".equals(resp.status) && resp.posts != null) {
                    //reset data
                    dbHelper.deleteAll("tbl_url");
                    dbHelper.truncateTable_url("tbl_url");

                    // The list is then reread from the table, so the screen shows exactly what was
                    // stored.
                    dbHelper.addListUrl(resp.posts, "tbl_url");
                    // Load data from the database
                    loadDataFromDatabase();
                } else if (resp != null && resp.posts != null) {
                    // Status is not ok: show the returned links without storing them
                    displayApiResult(resp.posts);
                }
            }

            @Override
            public void onFailure(Call<CallbackUrl> call, Throwable t) {
                // On a network or parsing failure the stored rows from the last successful "ok"
                // reply are shown again.
                t.printStackTrace();
                // Load data from the database when API fails
                loadDataFromDatabase();
            }
        });
    }

    /**
     * Nothing extra is saved, so tokenAttempts and the list are not kept in the saved state.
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
