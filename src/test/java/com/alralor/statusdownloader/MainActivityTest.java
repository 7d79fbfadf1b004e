/*
 * Launches the start screen under Robolectric and checks that its toolbar serves as the support
 * action bar. It also checks that the screen asks for both storage permissions and that each tile
 * starts the right list screen.
 */
package com.alralor.statusdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.alralor.statusdownloader.activity.MainActivity;
import com.alralor.statusdownloader.activity.ViewAllPhotoActivity;
import com.alralor.statusdownloader.activity.ViewAllVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the app's launcher screen, as Robolectric (its host here) launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesWithToolbarAndOpensEachScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.tbMainScreen);
        // The title is set on the support action bar and read back from the toolbar, which shows
        // that setSupportActionBar was given this toolbar.
        activity.getSupportActionBar().setTitle("Statuses");
        assertEquals("Statuses", toolbar.getTitle().toString());

        // Robolectric grants no permissions by default, so the check in init fails and the request
        // is recorded.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.findViewById(R.id.rlViewPhotos).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click is read on its
        // own.
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewAllPhotoActivity.class.getName(), photos.getComponent().getClassName());

        activity.findViewById(R.id.rlViewVideos).performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewAllVideoActivity.class.getName(), videos.getComponent().getClassName());
    }
}
