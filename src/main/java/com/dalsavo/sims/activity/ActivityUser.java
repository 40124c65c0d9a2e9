/*
 * Lets a school sign in by username. The button checks the field, sends the name to the exam
 * server, and on an ok reply stores the returned user and shows a success dialog that cannot be
 * cancelled. Its only button opens MainActivity. SharedPrefsch is the shared state: save writes
 * the ids, and the dialog then reads the school and exam names back from SharedPrefsch, so save
 * must run before dg_sukses.
 */
package com.dalsavo.sims.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsavo.sims.R;
import com.dalsavo.sims.callback.CallbackLoginCbt;
import com.dalsavo.sims.databinding.DgSuksesBinding;
import com.dalsavo.sims.db.SharedPrefsch;
import com.dalsavo.sims.models.UserCbt;
import com.dalsavo.sims.rest.RestAdapter;
import com.dalsavo.sims.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign in with the school's username. On success the school is stored in SharedPrefsch and the
 * dg_sukses dialog leads to MainActivity.
 */
public class ActivityUser extends AppCompatActivity {

    private static final String TAG = "ActivityUser";
    SharedPrefsch sharedPrefsch;
    Tools tools;
    TextInputEditText et_username;
    TextInputLayout lyt_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        sharedPrefsch = new SharedPrefsch(this);
        tools = new Tools(this);
        et_username = findViewById(R.id.et_username);
        lyt_username = findViewById(R.id.lyt_username);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // requireNonNull guards against getText returning null, and trim makes a name of only
            // spaces count as empty.
            String username = Objects.requireNonNull(et_username.getText()).toString().trim();
            if (username.isEmpty()) {
                lyt_username.setError(getString(R.string.txt_username_empty));
            } else {
                // Clearing the error before the request removes a message left over from an
                // earlier empty attempt.
                lyt_username.setErrorEnabled(false);
                login(username);
            }
        });
    }

    private void login(String username) {
        // The sign-in goes to Tools.ujian, a different base address from the settings call that
        // ActivityLogin makes with Tools.APISERVER().
        Call<CallbackLoginCbt> call = RestAdapter.createAPI(Tools.ujian).Login(username);
        call.enqueue(new Callback<CallbackLoginCbt>() {
            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                CallbackLoginCbt resp = response.body();
                // Success needs a parsed body, the status "ok" and a user object. Any other parsed
                // body shows the server's own message as a toast.
                if (resp != null && "ok".equals(resp.status) && resp.user != null) {
                    save(resp.user);
                    dg_sukses();
                } else if (resp != null) {
                    Toast.makeText(ActivityUser.this, resp.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable th) {
                Log.e(TAG, "onFailure : " + th.getMessage());
                // The throwable's message is shown to the user as well as logged.
                Toast.makeText(ActivityUser.this, th.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Stores the two ids in SharedPrefsch, then hands the whole user object to Tools.saveUser.
     */
    private void save(UserCbt user) {
        sharedPrefsch.setId(user.id);
        sharedPrefsch.setId_sch(user.id_sch);
        tools.saveUser(user);
    }

    private void dg_sukses() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DgSuksesBinding binding = DgSuksesBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back or a tap outside cannot dismiss it. btnMsk is the only way
        // forward.
        dialog.setCancelable(false);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.namaSekolah.setText(sharedPrefsch.getNama_sekolah());
        binding.namaUjian.setText(sharedPrefsch.getNama_ujian());
        binding.btnMsk.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, MainActivity.class));
            // finish keeps the sign-in screen out of the back stack once MainActivity opens.
            finish();
        });
        dialog.show();
    }
}
