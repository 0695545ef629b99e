/*
 * Hosts the navigation drawer, the toolbar and the floating share button around the three pages,
 * and routes drawer taps. onCreate publishes the activity and the button through static fields. It
 * then wires up the navigation controller so the three top-level destinations show the drawer
 * icon. Drawer items that open other screens, pages or dialogs are handled here, and every other
 * item goes to the navigation graph. Back closes an open drawer first; otherwise it shows the exit
 * ad and then the exit screen.
 */
package com.selbelor.shrigurugranthsahibji;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.selbelor.mmitdailynotificationhandler.MmitSettingsDialog;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import java.util.Calendar;

/**
 * The main screen: a drawer, a toolbar and the share button around the SGGS, Japji and Sakhis
 * pages. The pages reach it through its static fields.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Both permission requests use this code, and this class handles no permission results.
     */
    private static final int PERM_REQ_CODE = 23;
    /**
     * Set in onCreate so the pages can call this activity's public methods; a newer instance
     * replaces the older one.
     */
    public static MainActivity mActivity = null;
    public static EActiveFragment mActiveFragment = EActiveFragment.ESggs;
    /**
     * Set by the page on screen; the share button runs it.
     */
    public static Runnable mCallback = null;
    /**
     * Exposed so the pages can reach the share button; a tap on it runs mCallback.
     */
    public static ExtendedFloatingActionButton mFloatingObj = null;
    private AppBarConfiguration mAppBarConfiguration;
    private NavController mNavController;
    ProgressDialog mProgressDialog = null;

    public enum EActiveFragment {
        ESggs, EJapji, ESakhis
    }

    /**
     * Logs the label and the current time at warning level, which helps when timing steps.
     */
    public static void showTime(String label) {
        Log.w("showTime", label + " " + Calendar.getInstance().getTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mActivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mFloatingObj = findViewById(R.id.fab);
        // The null check matters because no page may have set a callback yet; a tap then does
        // nothing.
        mFloatingObj.setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.run();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // These three destinations are top level, so the toolbar shows the drawer toggle there
        // instead of an up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_sggs, R.id.nav_japuji, R.id.nav_sakhis)
                .setOpenableLayout(drawer)
                .build();
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        mNavController = navHostFragment.getNavController();
        NavigationUI.setupActionBarWithNavController(this, mNavController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, mNavController);
        // This replaces the listener that setupWithNavController installed, so destinations in the
        // graph have to be forwarded by hand in the else branch.
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_about_us) {
                startActivity(new Intent(this, AboutActivityDlg.class));
            } else if (id == R.id.nav_more_apps) {
                MmitUtilityHandler.OpenBrowser(this, "http://www.appmaker.example/moreapp.php?pub=appmaker");
            } else if (id == R.id.nav_privacy_policy) {
                MmitUtilityHandler.OpenBrowser(this, "http://www.policy-host.example/privacypolicy.html");
            } else if (id == R.id.nav_rate_apps) {
                new MmitSettingsDialog().openAppRating(this);
            } else if (id == R.id.nav_share_app) {
                shareApp();
            } else {
                NavigationUI.onNavDestinationSelected(item, mNavController);
            }
            // The drawer closes for every item, including those that start another activity.
            drawer.closeDrawer(GravityCompat.START);
            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up pops the navigation back stack, or opens the drawer on a top-level page; the default
        // handling runs only when neither applies.
        return NavigationUI.navigateUp(mNavController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // The exit screen starts only when the ad helper calls back, and this activity finishes at
        // the same point.
        MyApplication.showInterstialExitAd(this, completed -> {
            startActivity(new Intent(this, ExitActvityDialog.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        });
    }

    public void LaunchShriGuruGranthSahib() {
        mNavController.navigate(R.id.nav_sggs);
    }

    public void shareApp() {
        new MmitSettingsDialog().ShareApp(this);
    }

    public void askForNotificationPermission() {
        // POST_NOTIFICATIONS exists only from API 33; below that level, notifications need no
        // runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERM_REQ_CODE);
        }
    }

    public void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERM_REQ_CODE);
    }

    /**
     * Callers may be on a worker or script thread, so the dialog is handled on the UI thread.
     */
    public void showProgressBar() {
        runOnUiThread(() -> {
            // One dialog is created on first use and then reused. It cannot be cancelled, so it
            // stays on screen until cancelProgreeBarDlg dismisses it.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Processing...");
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        });
    }

    public void cancelProgreeBarDlg() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        });
    }
}
