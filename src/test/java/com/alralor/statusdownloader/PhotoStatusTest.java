/*
 * Drives the photo status grid and the image viewer under Robolectric, using files made in the
 * STATUSES and SAVED folders. The tests cover the grid's order and filtering, opening the viewer
 * for a result and refreshing on return, and the viewer's four buttons. They also cover long-press
 * selection with Select all and Download, and the empty view. mActionMode and imageAdapter are
 * static on ViewAllPhotoActivity, so the tests read them directly and reset the mode before each
 * run.
 */
package com.alralor.statusdownloader;

import static com.alralor.statusdownloader.TestSupport.SAVED;
import static com.alralor.statusdownloader.TestSupport.STATUSES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.activity.ImageViewerActivity;
import com.alralor.statusdownloader.activity.ViewAllPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoStatusTest {

    @Before
    public void noSelectionLeftOver() {
        // Every test starts outside selection mode, which the assertNotNull after the first long
        // press relies on.
        ViewAllPhotoActivity.mActionMode = null;
    }

    @Test
    public void gridListsImagesNewestFirstAndTapOpensViewer() throws Exception {
        File older = TestSupport.make(STATUSES, "older.jpg", 1_000_000L);
        File newer = TestSupport.make(STATUSES, "newer.png", 2_000_000L);
        // The video has the newest time yet is left out, so the grid holds only the two images.
        // Since 2,000,000 is later than 1,000,000, newer.png is row 0.
        TestSupport.make(STATUSES, "clip.mp4", 3_000_000L);
        ViewAllPhotoActivity activity = Robolectric.setupActivity(ViewAllPhotoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_wa_image);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(newer.getAbsolutePath(), ViewAllPhotoActivity.imageAdapter.getItem(0).getPath());
        assertEquals(older.getAbsolutePath(), ViewAllPhotoActivity.imageAdapter.getItem(1).getPath());

        TestSupport.tap(grid, 1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageViewerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The viewer is started for a result with request code 1. It carries the source as "From",
        // the path as "pos" and the row as "position".
        assertEquals(1, started.requestCode);
        assertEquals("Status", started.intent.getStringExtra("From"));
        assertEquals(older.getAbsolutePath(), started.intent.getStringExtra("pos"));
        assertEquals(1, started.intent.getIntExtra("position", -1));

        // Coming back from the viewer refreshes the list.
        TestSupport.make(STATUSES, "newest.jpeg", 4_000_000L);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, started.intent).setup().get();
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // Handing the back-press result to the grid rebuilds its list, so the count rises from 2
        // to 3 with newest.jpeg, which was made while the viewer was open.
        shadowOf(activity).receiveResult(started.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(3, grid.getAdapter().getItemCount());

        TestSupport.make(STATUSES, "latest.jpg", 5_000_000L);
        // The refresh menu item also rescans, picking up latest.jpg for a count of 4 and showing a
        // toast.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Refresh Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerDownloadsThenDeletesTheSavedCopy() throws Exception {
        TestSupport.downloadThenDelete(ImageViewerActivity.class, TestSupport.make(STATUSES, "photo.jpg", 1_000_000L));
    }

    @Test
    public void viewerOnASavedImageOffersDeleteSharesAndSetsStatus() throws Exception {
        File saved = TestSupport.make(SAVED, "kept.jpg", 1_000_000L);
        // A file already in the save folder is its own saved copy, so the button starts in delete
        // mode.
        ImageViewerActivity viewer = TestSupport.open(ImageViewerActivity.class, saved, 0);
        assertEquals(R.drawable.delete, viewer.findViewById(R.id.ivDeleteStatus).getTag());

        viewer.findViewById(R.id.ivShareStatus).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        viewer.findViewById(R.id.ivSetStatus).performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // Both buttons use the same sendIntent, so the content URI is the same.
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Where no app takes the intent, the viewer says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, which reaches the viewer's catch.
        viewer.findViewById(R.id.ivSetStatus).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSelectsAndDownloadsTheSelection() throws Exception {
        File first = TestSupport.make(STATUSES, "first.jpg", 2_000_000L);
        File second = TestSupport.make(STATUSES, "second.jpg", 1_000_000L);
        ViewAllPhotoActivity activity = Robolectric.setupActivity(ViewAllPhotoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_wa_image);

        TestSupport.longPress(grid, 0);
        assertNotNull(ViewAllPhotoActivity.mActionMode);
        // The long press starts the mode and selects row 0.
        assertEquals(1, ViewAllPhotoActivity.imageAdapter.getSelectedCount());
        TestSupport.tap(grid, 1);
        // While the mode is open, taps toggle rows instead of opening the viewer. Row 1 is added
        // and row 0 removed, leaving only key 1 and no started activity.
        TestSupport.tap(grid, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ViewAllPhotoActivity.imageAdapter.getSelectedIds().keyAt(0));

        Menu menu = ViewAllPhotoActivity.mActionMode.getMenu();
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        menu.performIdentifierAction(R.id.action_select_all, 0);
        // Select all marks both rows and keeps the mode open.
        assertEquals(2, ViewAllPhotoActivity.imageAdapter.getSelectedCount());

        // Download copies both files, then ends the mode, which clears the static mode and the
        // selection.
        menu.performIdentifierAction(R.id.action_download, 0);
        assertTrue(TestSupport.saved(first.getName()).exists());
        assertTrue(TestSupport.saved(second.getName()).exists());
        assertNull(ViewAllPhotoActivity.mActionMode);
        assertEquals(0, ViewAllPhotoActivity.imageAdapter.getSelectedCount());
    }

    @Test
    public void missingStatusFolderShowsEmptyViewAndButtonToast() {
        ViewAllPhotoActivity activity = Robolectric.setupActivity(ViewAllPhotoActivity.class);
        // No status folder was made here, so the grid shows its empty view and the open-app
        // button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_novideo).getVisibility());
        View button = activity.findViewById(R.id.btnOpenWhatsApp);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }
}
