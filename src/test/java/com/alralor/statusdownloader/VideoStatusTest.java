/*
 * Robolectric tests of the video screens, each writing its files under the status folder with
 * TestSupport.make before the activity starts, since the screen reads the folder while it is set
 * up. The grid tests check which files are listed and in what order, the row play badge, the tap
 * that opens the player and the menu refresh. The player tests reuse
 * TestSupport.downloadThenDelete for saving and deleting, then drive playback and the share button
 * on a video already saved.
 */
package com.alralor.statusdownloader;

import static com.alralor.statusdownloader.TestSupport.STATUSES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.activity.VideoPlayerActivityNew;
import com.alralor.statusdownloader.activity.ViewAllVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {

    @Test
    public void gridListsVideosNewestFirstAndTapOpensPlayer() throws Exception {
        File older = TestSupport.make(STATUSES, "older.mp4", 1_000_000L);
        File newer = TestSupport.make(STATUSES, "newer.mkv", 2_000_000L);
        // The .jpg is the newest file, yet the expected count of 2 shows it must be left out of
        // the video grid.
        TestSupport.make(STATUSES, "photo.jpg", 3_000_000L);
        ViewAllVideoActivity activity = Robolectric.setupActivity(ViewAllVideoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_wa_image);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Ordering is by modified time: newer.mkv at 2_000_000 comes before older.mp4 at
        // 1_000_000.
        assertEquals(newer.getAbsolutePath(), activity.videoAdapter.getItem(0).getPath());
        assertEquals(older.getAbsolutePath(), activity.videoAdapter.getItem(1).getPath());
        // Rows exist only after the main looper runs the layout pass, so findViewByPosition would
        // return null without this.
        TestSupport.idle();
        // The play badge is expected hidden on the .mkv row at 0 and shown on the .mp4 row at 1.
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.llPlay).getVisibility());
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.llPlay).getVisibility());

        // The tapped row's path and its index 1 must both reach the player as the "pos" and
        // "position" extras.
        TestSupport.tap(grid, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), started.getStringExtra("pos"));
        assertEquals(1, started.getIntExtra("position", -1));

        // With newest.gif added, refresh must find 3 items, so the .gif is counted while photo.jpg
        // still is not.
        TestSupport.make(STATUSES, "newest.gif", 4_000_000L);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Refresh Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingStatusFolderShowsEmptyView() {
        // No file is made, so the status folder does not exist in this test's storage.
        ViewAllVideoActivity activity = Robolectric.setupActivity(ViewAllVideoActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_novideo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnOpenWhatsApp).getVisibility());
    }

    @Test
    public void playerDownloadsThenDeletesTheSavedCopy() throws Exception {
        TestSupport.downloadThenDelete(VideoPlayerActivityNew.class, TestSupport.make(STATUSES, "clip.mp4", 1_000_000L));
    }

    @Test
    public void playerOnASavedVideoOffersDeletePlaysAndSetsStatus() throws Exception {
        File status = TestSupport.make(STATUSES, "clip.mp4", 1_000_000L);
        // A same-named copy in the saved folder is what makes the player start with the delete
        // icon.
        TestSupport.make(TestSupport.SAVED, "clip.mp4", 1_000_000L);
        VideoPlayerActivityNew player = TestSupport.open(VideoPlayerActivityNew.class, status, 0);
        assertEquals(R.drawable.delete, player.findViewById(R.id.ivDeleteStatus).getTag());
        VideoView video = player.findViewById(R.id.player);
        ImageView playPause = player.findViewById(R.id.ivPlayPause);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(status.getAbsolutePath(), shadowVideo.getVideoURIString());

        // ShadowVideoView never prepares by itself, so the test fires the prepared callback
        // directly, with a null player.
        shadowVideo.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.vdo_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // Each click flips playback, and the icon is checked by the drawable resource it was built
        // from.
        playPause.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.vdo_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(video.isPlaying());

        // Sharing must target the WhatsApp package with a content URI under the app's own
        // authority, not a file path.
        player.findViewById(R.id.ivSetStatus).performClick();
        Intent sent = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.alralor.statusdownloader", stream.getAuthority());
    }
}
