/*
 * Checks the start path from the manifest: Robolectric creates the application, LaunchedAppTest
 * starts one MsePlayerActivity per test, and the assertions read the "Vigame" log that the SDK
 * classes write on every call. Because every SDK call adds one log entry in order, the tests
 * compare list positions where the order of calls matters, and not only whether an entry is
 * present. A second activity built inside one test meets the first one still alive, and the hooks
 * are expected to keep naming the first.
 */
package com.dravolin.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dn.tgxm.gg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

/** The app and its activity start as Android starts them, and the lifecycle reaches the SDK. */
public class LaunchTest extends LaunchedAppTest {
    @Test
    public void applicationStartsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MseApplication);
        // Index 0 is the first entry under the tag, so attachBaseContext must come before every
        // other SDK call; the trailing space comes before the base context, whose text is not
        // checked.
        assertTrue(logged("Vigame").get(0).startsWith("VigameLoader.applicationAttachBaseContext " + app + " "));
        assertTrue(logged("Vigame").contains("VigameLoader.applicationOnCreate " + app));
        // The country read when the application is created must match the default locale's country
        // code.
        assertEquals(Locale.getDefault().getCountry(), MseSDKManager.getCountry());
    }

    @Test
    public void launcherActivityShowsSplashAndInitsSdk() {
        // The launcher intent resolved from the manifest must name MsePlayerActivity, so the
        // activity under test is the one Android would start.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.dn.tgxm.gg");
        assertEquals(MsePlayerActivity.class.getName(), launch.getComponent().getClassName());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash is expected as the last child of the content view, with the image as its
        // first child.
        FrameLayout splash = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        ImageView image = (ImageView) splash.getChildAt(0);
        // getCreatedFromResId compares the resource the drawable came from, since two Drawable
        // objects made from one resource are not equal.
        assertEquals(R.drawable.game_splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());

        assertTrue(MseVigame.isPayServiceAvailable());
        // subList(2, 10) skips the two application entries and fixes the order of the eight init
        // calls; PayNative.init calls onInitPayAgentFinish at once, so the pay callback must be
        // set before it.
        assertEquals(Arrays.asList("VigameLoader.activityOnCreate " + activity, "CoreNative.init",
                "PayNative.setPayResultCallback", "PayNative.setGameExitCallback", "PayNative.init",
                "ADNative.setAdResultCallback", "ADNative.init", "cu.init"),
                logged("Vigame").subList(2, 10));
    }

    @Test
    public void onlyTheFirstActivityIsKept() {
        // setup() creates, starts and resumes a second instance while the first is still alive.
        MsePlayerActivity second = Robolectric.buildActivity(MsePlayerActivity.class).setup().get();
        ViewGroup content = second.findViewById(android.R.id.content);
        // The second instance gets no splash and does not reach the loader's create hook.
        assertEquals(0, content.getChildCount());
        assertFalse(logged("Vigame").contains("VigameLoader.activityOnCreate " + second));
        second.onWindowFocusChanged(true);
        // Its focus change is still forwarded, but with the first activity as the argument.
        assertTrue(logged("Vigame").contains("VigameLoader.activityOnWindowFocusChanged " + activity + " true"));
    }

    @Test
    public void relaunchAfterBackOutShowsSplashAndInitsSdk() {
        // Destroying the first activity stands for backing out, so the next instance must be
        // treated as new and get the splash and its own hooks.
        controller.pause().stop().destroy();
        MsePlayerActivity relaunched = Robolectric.buildActivity(MsePlayerActivity.class).setup().get();
        ViewGroup content = relaunched.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(logged("Vigame").contains("VigameLoader.activityOnCreate " + relaunched));
        relaunched.onWindowFocusChanged(true);
        assertTrue(logged("Vigame").contains("VigameLoader.activityOnWindowFocusChanged " + relaunched + " true"));
    }

    @Test
    public void lifecycleReachesLoaderWithStoredActivity() {
        Intent data = new Intent("result");
        // Request code 7 and result code 1 only have to show up in the log entry, which joins the
        // activity, both codes and the intent's toString with spaces.
        activity.onActivityResult(7, 1, data);
        // Drives the stored activity through pause, resume, stop, restart and destroy, so each
        // hook logs once.
        controller.pause().resume().stop().restart().destroy();
        // Each expected entry names the activity from setup, so a hook given another activity
        // fails; the message argument names the missing call.
        for (String call : new String[] {"activityOnActivityResult " + activity + " 7 1 " + data,
                "activityOnPause " + activity, "activityOnResume " + activity,
                "activityOnRestart " + activity, "activityOnDestroy " + activity})
            assertTrue(call, logged("Vigame").contains("VigameLoader." + call));
    }
}
