/*
 * Tests the saved-files screen and the generated bindings under Robolectric. The saved grid lists
 * images and videos newest first, marks videos with the play overlay, opens each kind in its own
 * viewer, and deletes a long-press selection before refreshing. Back from it leads to
 * MainActivity. Further tests check that a second long press joins the open selection and that
 * clearing every row ends it. They also check that an empty folder shows the empty view, that each
 * binding inflates and names a missing view, and that the pager adapter serves the tabs it was
 * given.
 */
package com.alralor.statusdownloader;

import static com.alralor.statusdownloader.TestSupport.SAVED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.activity.ImageViewerActivity;
import com.alralor.statusdownloader.activity.MainActivity;
import com.alralor.statusdownloader.activity.VideoPlayerActivityNew;
import com.alralor.statusdownloader.activity.ViewAllSavedDataActivity;
import com.alralor.statusdownloader.adapter.ViewPagerWAAdapter;
import com.alralor.statusdownloader.databinding.ActivityBinding;
import com.alralor.statusdownloader.databinding.ActivityImageDisplayBinding;
import com.alralor.statusdownloader.databinding.ActivityIntroBinding;
import com.alralor.statusdownloader.databinding.ActivityMainBinding;
import com.alralor.statusdownloader.databinding.ActivityMainStatusBinding;
import com.alralor.statusdownloader.databinding.ActivitySplashBinding;
import com.alralor.statusdownloader.databinding.ActivityVideoPlayerBinding;
import com.alralor.statusdownloader.databinding.FragmentWaImageBinding;
import com.alralor.statusdownloader.databinding.FragmentWaVideoBinding;
import com.alralor.statusdownloader.databinding.WaImageListItemBinding;
import com.alralor.statusdownloader.databinding.WaVideoListItemBinding;
import com.alralor.statusdownloader.databinding.WallpaperCategoryItemsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedDataTest {

    @Before
    public void noSelectionLeftOver() {
        // mActionMode is static, so it is cleared and each test begins outside selection mode.
        ViewAllSavedDataActivity.mActionMode = null;
    }

    @Test
    public void savedGridOpensEachKindAndDeletesTheSelection() throws Exception {
        File video = TestSupport.make(SAVED, "clip.mp4", 1_000_000L);
        // The image has the later time, so it is row 0 and the video is row 1.
        File image = TestSupport.make(SAVED, "photo.jpg", 2_000_000L);
        ViewAllSavedDataActivity activity = Robolectric.setupActivity(ViewAllSavedDataActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_wa_video);
        // Rows are read only after idle, since findViewByPosition needs the grid laid out.
        TestSupport.idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(image.getAbsolutePath(), ViewAllSavedDataActivity.savedAdapter.getItem(0).getPath());
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.llPlay).getVisibility());
        // Only the video row shows the play overlay.
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.llPlay).getVisibility());

        TestSupport.tap(grid, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
        // An image opens ImageViewerActivity marked as coming from the saved list.
        assertEquals("Saved", opened.getStringExtra("From"));
        TestSupport.tap(grid, 1);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivityNew.class.getName(), opened.getComponent().getClassName());
        // A video opens VideoPlayerActivityNew with its path under "pos".
        assertEquals(video.getAbsolutePath(), opened.getStringExtra("pos"));

        TestSupport.longPress(grid, 1);
        // The mode carries the app's name as its title.
        assertEquals("Status Downloader", ViewAllSavedDataActivity.mActionMode.getTitle().toString());
        assertFalse(ViewAllSavedDataActivity.mActionMode.getMenu().findItem(R.id.action_download).isVisible());
        // Delete removes only the selected video, ends the mode and rebuilds the list, leaving the
        // image as the single row.
        ViewAllSavedDataActivity.mActionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        TestSupport.idle();
        assertFalse(video.exists());
        assertTrue(image.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNull(ViewAllSavedDataActivity.mActionMode);
        assertEquals(0, ViewAllSavedDataActivity.savedAdapter.getSelectedCount());

        // Back from this screen starts MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressDuringSelectionTogglesInTheSameMode() throws Exception {
        TestSupport.make(SAVED, "a.jpg", 1_000_000L);
        TestSupport.make(SAVED, "b.jpg", 2_000_000L);
        ViewAllSavedDataActivity activity = Robolectric.setupActivity(ViewAllSavedDataActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_wa_video);
        TestSupport.longPress(grid, 0);
        TestSupport.longPress(grid, 1);
        // A long press while the mode is open adds row 1 to the same selection rather than
        // starting another mode.
        assertEquals(2, ViewAllSavedDataActivity.savedAdapter.getSelectedCount());
        TestSupport.tap(grid, 0);
        TestSupport.tap(grid, 1);
        // Tapping both rows off empties the selection, and an empty selection ends the mode.
        assertNull(ViewAllSavedDataActivity.mActionMode);
    }

    @Test
    public void emptySavedFolderShowsEmptyView() {
        // The parent of saved("x") is the save folder, created here with no files in it.
        TestSupport.saved("x").getParentFile().mkdirs();
        ViewAllSavedDataActivity activity = Robolectric.setupActivity(ViewAllSavedDataActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_novideo).getVisibility());
    }

    @Test
    public void everyBindingInflatesAndNamesAMissingView() {
        // Layouts are inflated through the app theme rather than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertEquals(R.id.viewPager_wa, ActivityBinding.inflate(inflater).viewPagerWa.getId());
        assertEquals(R.id.photo, ActivityImageDisplayBinding.inflate(inflater).photo.getId());
        assertEquals(R.id.indicator_default, ActivityIntroBinding.inflate(inflater).indicatorDefault.getId());
        assertEquals(R.id.rlViewVideos, ActivityMainBinding.inflate(inflater).rlViewVideos.getId());
        assertEquals(R.id.appbar, ActivityMainStatusBinding.inflate(inflater).appbar.getId());
        assertEquals(R.id.ivImg4, ActivitySplashBinding.inflate(inflater).ivImg4.getId());
        assertEquals(R.id.player, ActivityVideoPlayerBinding.inflate(inflater).player.getId());
        assertEquals(R.id.btnOpenWhatsApp, FragmentWaImageBinding.inflate(inflater).btnOpenWhatsApp.getId());
        assertEquals(R.id.tbViewSavedData, FragmentWaVideoBinding.inflate(inflater).tbViewSavedData.getId());
        assertEquals(R.id.ivThumb, WaImageListItemBinding.inflate(inflater).ivThumb.getId());
        assertEquals(R.id.llPlay, WaVideoListItemBinding.inflate(inflater).llPlay.getId());
        assertEquals(R.id.tvThemeName, WallpaperCategoryItemsBinding.inflate(inflater).tvThemeName.getId());

        try {
            // The image-fragment layout has no recyclerview_wa_video, so binding it as the video
            // fragment throws a NullPointerException whose message names the missing id. fail()
            // catches a bind that does not throw.
            FragmentWaVideoBinding.bind(FragmentWaImageBinding.inflate(inflater).getRoot());
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.alralor.statusdownloader:id/recyclerview_wa_video", e.getMessage());
        }
    }

    @Test
    public void pagerAdapterServesTheTabsAdded() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActivityBinding binding = ActivityBinding.inflate(activity.getLayoutInflater());
        // The pager layout becomes the content view, so viewPagerWa is attached to the activity
        // and can host fragments.
        activity.setContentView(binding.getRoot());
        ViewPagerWAAdapter adapter = new ViewPagerWAAdapter(activity.getSupportFragmentManager(), activity);
        Fragment photos = new Fragment();
        Fragment videos = new Fragment();
        adapter.addTabs("Photos", photos);
        adapter.addTabs("Videos", videos);
        binding.viewPagerWa.setAdapter(adapter);
        binding.tabLayoutWa.setupWithViewPager(binding.viewPagerWa);
        // idle lets the pager commit its fragment transaction, after which photos is added.
        TestSupport.idle();

        assertEquals(2, adapter.getCount());
        assertEquals("Videos", adapter.getPageTitle(1));
        // getItem returns the fragment given to addTabs at the same index.
        assertEquals(videos, adapter.getItem(1));
        assertTrue(photos.isAdded());
        assertEquals("Videos", binding.tabLayoutWa.getTabAt(1).getText());
        // getTabView inflates a tab view whose tvThemeName holds the title given to addTabs.
        assertEquals("Photos", ((TextView) adapter.getTabView(0).findViewById(R.id.tvThemeName)).getText().toString());
    }
}
