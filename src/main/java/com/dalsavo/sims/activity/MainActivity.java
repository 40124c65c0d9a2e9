/*
 * Hosts the signed-in screens. Each selection in the bottom navigation swaps a new fragment into
 * frame_container, and home is used for any item other than links and settings. Tools sets up
 * navigation before the listener is attached, and runs initapp after the first fragment is
 * requested.
 */
package com.dalsavo.sims.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalsavo.sims.R;
import com.dalsavo.sims.fragment.FragmentHome;
import com.dalsavo.sims.fragment.FragmentLink;
import com.dalsavo.sims.fragment.FragmentSetting;
import com.dalsavo.sims.utils.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hosts the home, links and settings tabs, one at a time, switched by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tools = new Tools(this);
        Tools.setNavigation(this);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // Returning true marks the tapped item as selected. Every tap builds a new fragment, so a
        // tab's state is not kept between switches.
        navigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_link) {
                show(new FragmentLink());
            } else if (id == R.id.nav_setting) {
                show(new FragmentSetting());
            } else {
                show(new FragmentHome());
            }
            return true;
        });
        // Only on a fresh start. After the activity is recreated, the fragment manager restores
        // the fragment that was showing.
        if (savedInstanceState == null) {
            show(new FragmentHome());
        }
        tools.initapp();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
