package com.selbelor.shrigurugranthsahibji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Starts the app as its launcher does, with Robolectric as the host: launches SplashMainActivity,
 * runs the main looper until it starts the next screen, brings that screen up and prints what it
 * shows. README: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The app's servers (the stand-in) are up before the app starts.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /**
     * Android starts the content providers of the app's manifest (Firebase's among them) with the
     * app; Robolectric leaves that to the host.
     */
    public static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The GET_PROVIDERS flag is what fills info.providers with the manifest's providers.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * The host's part: the splash screen, then the screen it starts, both resumed.
     */
    public static Activity launch() throws Exception {
        installProviders();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class, launcher).setup().get();
        Intent next = null;
        // Polls every 50 ms for up to 20 s. The splash screen picks its next screen after work on
        // other threads, and their results reach the main looper only when it is idled here.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so it is read once and kept.
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash screen started no screen");
        }
        // The screen is built from the intent the splash started, so whichever class that intent
        // names is the one brought up.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        // Drains what the new screen posted while it was set up, so its first page is loaded
        // before callers read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The text of the page the screen's first WebView loaded, without its markup.
     */
    public static String pageText(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        // Empty when no shown WebView exists or none has loaded data. The callers' contains checks
        // then fail with that empty text as their message.
        if (webView == null || shadowOf(webView).getLastLoadDataWithBaseURL() == null) {
            return "";
        }
        // Script and style elements go first, bodies and all, so their code stays out of the text.
        // Then every other tag becomes a space and whitespace runs collapse, e.g. "<p>Ang
        // <b>1</b></p>" gives "Ang 1".
        return shadowOf(webView).getLastLoadDataWithBaseURL().data
                .replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", " ")
                .replaceAll("<[^>]*>", " ")
                .replaceAll("\\s+", " ").trim();
    }

    static WebView findWebView(View view) {
        // Hidden WebViews are skipped. The search is depth-first, so the first shown one in child
        // order wins.
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper until done (threads the app started get up to 10 s).
     */
    public static void until(BooleanSupplier done) throws Exception {
        // Returns quietly on timeout, so callers assert what they expected afterwards.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static boolean started(Activity from, Class<?> screen) {
        // peek leaves the intent in place, so a later getNextStartedActivity still returns it.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /**
     * The user sits through the interstitial the app may show before it goes on (it closes at once).
     */
    public static void throughAd(Activity from, BooleanSupplier done) throws Exception {
        // Stops at whichever comes first: the wanted state, or the ad screen being started.
        until(() -> done.getAsBoolean() || started(from, BlackAdActivity.class));
        if (started(from, BlackAdActivity.class)) {
            // Taking the ad's intent here removes it, so later started checks see only what comes
            // after the ad.
            Robolectric.buildActivity(BlackAdActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            until(done);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // The action bar's title is preferred when there is one.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        String page = pageText(activity);
        System.out.println("Screen:  " + activity.getClass().getSimpleName());
        System.out.println("Title:   " + title);
        System.out.println("Page:    " + page.substring(0, Math.min(400, page.length())));
        System.out.println("Config:  " + (MyApplication.mConfigDetails.response1 == null ? "none"
                : "served, iapid " + MyApplication.mConfigDetails.response1.iapid
                + ", latest version " + MyApplication.mConfigDetails.response1.currentVersion));
    }
}
