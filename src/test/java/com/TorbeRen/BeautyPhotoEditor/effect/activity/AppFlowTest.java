/*
 * Robolectric tests of the screen flow: splash, intro, home, the creations grid and the share
 * screen. Each test drives the main looper by hand and checks the next started intent. Photos are
 * real PNG files given modification times.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.TorbeRen.BeautyPhotoEditor.effect.R;

import consent.ConsentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {
    /**
     * Made by string concatenation, so path_my_create must begin with a separator to land inside
     * external storage.
     */
    File folder = new File(Environment.getExternalStorageDirectory()
            + RuntimeEnvironment.getApplication().getString(R.string.path_my_create));

    /**
     * ConsentHelper is a process-wide singleton bound to the previous test's application; clearing
     * it makes each test read this test's "ump" preferences.
     */
    @Before
    public void forgetConsentHelperOfLastApp() {
        ReflectionHelpers.setStaticField(ConsentHelper.class, "instance", null);
    }

    /**
     * setup runs create, start and resume, so the screen is live before the test acts.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Consumes the next started intent and throws NullPointerException when none was started, so
     * use it only where a start is expected.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Writes a real 4x4 PNG; the time given decides where it sorts on the creations screen.
     */
    File photo(String name, long lastModified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream closes, since writing would change the time again.
        file.setLastModified(lastModified);
        return file;
    }

    @Test
    public void consentShowsAdThenOpensIntro() {
        SplashConsent splash = open(SplashConsent.class);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Seven seconds of looper time let the splash's posted work run through consent and the
        // interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // InterstitialAd.show logs under tag Ads, so a log proves an ad was shown.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertEquals(IntroActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedConsentOpensIntroAtOnce() {
        // A stored false is a choice already made: the consent form step keeps it, and the intro
        // starts without any looper time.
        RuntimeEnvironment.getApplication().getSharedPreferences("ump", 0).edit().putBoolean("canRequestAds", false).commit();
        SplashConsent splash = open(SplashConsent.class);
        assertEquals(IntroActivity.class.getName(), started(splash));
    }

    @Test
    public void introNextStepsThroughPagesThenOpensHome() {
        IntroActivity intro = open(IntroActivity.class);
        TextView button = intro.findViewById(R.id.btn_skip);
        // Four pages, 0 to 3: each of the first three taps moves one page on under NEXT, and the
        // label becomes START on the last.
        for (int page = 1; page < 4; page++) {
            assertEquals("NEXT", button.getText().toString());
            button.performClick();
            assertEquals(page, ((ViewPager) intro.findViewById(R.id.view_pager)).getCurrentItem());
        }
        assertEquals("START", button.getText().toString());
        assertNull(shadowOf(intro).getNextStartedActivity());
        button.performClick();
        assertEquals(FrecklesHomeActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introNextButtonAdvancesOnePage() {
        IntroActivity intro = open(IntroActivity.class);
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void homeOpensMyCreations() {
        FrecklesHomeActivity home = open(FrecklesHomeActivity.class);
        home.findViewById(R.id.buttonMyCreations).performClick();
        assertEquals(MyCreatePhotosActivity.class.getName(), started(home));
    }

    @Test
    public void myCreationsShowsNewestFirstAndTapOpensShareScreen() throws Exception {
        // Times out of name order, so only a sort by time puts b.png first.
        photo("a.png", 1000000L);
        File newest = photo("b.png", 2000000L);
        photo("c.png", 1500000L);
        MyCreatePhotosActivity activity = open(MyCreatePhotosActivity.class);
        // Runs pending main-thread work so the grid is laid out; otherwise
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrecklesShareActivity.class.getName(), intent.getComponent().getClassName());
        // The share screen gets the file Uri string in extra uriImage, the same form PhotoAdapter
        // passes to its listener.
        assertEquals(Uri.fromFile(newest).toString(), intent.getStringExtra("uriImage"));
    }

    @Test
    public void myCreationsShowsEmptyViewWithoutFolderThenGridOnResumeWithNewPhoto() throws Exception {
        ActivityController<MyCreatePhotosActivity> controller = Robolectric.buildActivity(MyCreatePhotosActivity.class).setup();
        MyCreatePhotosActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        photo("a.png", 1000000L);
        // The pause and resume reload the list, so a photo added meanwhile replaces the empty
        // view.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Opens the share screen as the creations grid does, with a file Uri string in uriImage.
     */
    FrecklesShareActivity openShare(File photo) {
        Intent intent = new Intent().putExtra("uriImage", Uri.fromFile(photo).toString());
        return Robolectric.buildActivity(FrecklesShareActivity.class, intent).setup().get();
    }

    @Test
    public void shareShowsPhotoAndSendsItAsContentUri() throws Exception {
        File photo = photo("a.png", 1000000L);
        FrecklesShareActivity activity = openShare(photo);
        // The image arrives asynchronously, so this idles the looper and sleeps 20 ms up to 100
        // times, about 2 seconds at most.
        for (int i = 0; i < 100 && activity.imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(activity.imageView.getDrawable());
        activity.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.shareImage), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows the file Uri went through the FileProvider; the byte count shows
        // the Uri still reads the same file.
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(photo.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareHomeClearsStackAndBackFinishes() {
        FrecklesShareActivity activity = openShare(new File(folder, "a.png"));
        activity.findViewById(R.id.buttonHome).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrecklesHomeActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, so the screens above home are cleared rather than a second home
        // being stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        activity.findViewById(R.id.butback).performClick();
        assertTrue(activity.isFinishing());
    }
}
