/*
 * Lists every entry in the "Status Download" folder on external storage in a two-column grid,
 * newest first, and flags video extensions so each row knows whether it is a video. A tap opens
 * the file in the video player or the image viewer, and a long press starts a selection action
 * mode. onCreate binds the views, builds the grid through populateRecyclerView and getStatus,
 * wires the listeners and loads a banner ad. The adapter and action mode live in static fields.
 * Back presses start MainActivity.
 */
package com.alralor.statusdownloader.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.adapter.GenericAdapter;
import com.alralor.statusdownloader.adapter.SavedAdapter;
import com.alralor.statusdownloader.comparator.LastModifiedFileComparator;
import com.alralor.statusdownloader.model.WAImageModel;
import com.alralor.statusdownloader.recycler.RecyclerClick_Listener;
import com.alralor.statusdownloader.recycler.RecyclerTouchListener;
import com.alralor.statusdownloader.recycler.ToolbarActionModeCallback;
import com.alralor.statusdownloader.util.InstanceHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ViewAllSavedDataActivity extends TopParentActivity {

    /**
     * Static, so it outlives any one instance; the click listener reads rows from it by position,
     * and populateRecyclerView replaces it on each call.
     */
    public static SavedAdapter savedAdapter;
    /**
     * Non-null while selection mode is on; taps then toggle selection instead of opening a file.
     */
    public static ActionMode mActionMode;
    private LinearLayout rl_novideo;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by getStatus and passed, as the same list, to the action-mode callback.
     */
    private ArrayList<WAImageModel> arrayList = new ArrayList<>();
    public boolean isAllSelected = false;
    Toolbar tbViewSavedData;
    AdView adView;
    FrameLayout ad_Layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wa_video);
        // bindView must run first, since the later steps use the views it finds.
        bindView();
        init();
        addListener();
        loadBanner();
    }

    private void bindView() {
        tbViewSavedData = findViewById(R.id.tbViewSavedData);
        swipeRefreshLayout = findViewById(R.id.ref_wa_video);
        recyclerView = findViewById(R.id.recyclerview_wa_video);
        rl_novideo = findViewById(R.id.rl_novideo);
        ad_Layout = findViewById(R.id.adaptivebanner);
    }

    private void init() {
        setSupportActionBar(tbViewSavedData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new ViewAllSavedDataActivity.SpacesItemDecoration(20));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A failure while loading or wiring clicks is printed and swallowed, so onCreate still
        // reaches the banner.
        try {
            populateRecyclerView();
            implementRecyclerViewClickListeners();
            // The swipe gesture is off, so the refresh listener is not reached by pulling.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        tbViewSavedData.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewAllSavedDataActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        ad_Layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Finishes any open action mode, empties the current adapter, then rescans the folder into a
     * new adapter.
     */
    public void refresh() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
        savedAdapter.updateData(new ArrayList<WAImageModel>());
        populateRecyclerView();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * getStatus must run first, because it fills arrayList before the adapter is built over it.
     */
    private void populateRecyclerView() {
        getStatus();
        savedAdapter = new SavedAdapter(this, this.arrayList);
        recyclerView.setAdapter(savedAdapter);
        savedAdapter.notifyDataSetChanged();
    }

    public void getStatus() {
        // No extension filter applies here, so every entry that listFiles returns, subfolders
        // included, becomes a row.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Download").listFiles();

        // The empty view appears when the folder is missing, unreadable or has no entries.
        if (files == null || files.length <= 0) {
            rl_novideo.setVisibility(View.VISIBLE);
        } else {
            rl_novideo.setVisibility(View.GONE);

        }

        if (files != null && files.length >= 1) {
            // Sorted by last-modified time, newest first.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }

        if (files != null) {
            int j = files.length;
            for (int i = 0; i < j; i++) {
                File file = files[i];
                WAImageModel model = new WAImageModel(file.getAbsolutePath());
                // Names ending in ".mp4", ".avi", ".mkv" or ".gif" set the video flag, and all
                // other names clear it. For example, "clip.mp4" gives true and "pic.jpg" gives
                // false.
                if (file.getName().endsWith(".mp4") || file.getName().endsWith(".avi") || file.getName().endsWith(".mkv") || file.getName().endsWith(".gif")) {
                    model.setThumbVideo(true);
                } else {
                    model.setThumbVideo(false);
                }
                this.arrayList.add(model);
            }
        }
    }

    private void implementRecyclerViewClickListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                if (mActionMode != null) {
                    onListItemSelect(position);
                } else {
                    // The path comes from the static adapter at the tapped position, and its
                    // ending decides which screen opens.
                    String path = savedAdapter.getItem(position).getPath();
                    try {
                        // Paths ending in "mp4", "avi" or "mkv" open the video player. Gif files are
                        // flagged as video but go to the image viewer.
                        if (path.endsWith("mp4") || path.endsWith("avi") || path.endsWith("mkv")) {
                            Intent intent = new Intent(ViewAllSavedDataActivity.this, VideoPlayerActivityNew.class);
                            intent.putExtra("pos", path);
                            intent.putExtra("position", position);
                            startActivityForResult(intent, 101);
                        } else {
                            Intent intent = new Intent(ViewAllSavedDataActivity.this, ImageViewerActivity.class);
                            intent.putExtra("From", "Saved");
                            intent.putExtra("pos", path);
                            intent.putExtra("position", position);
                            startActivityForResult(intent,  101);
                        }

                    } catch (Throwable th) {
                        // Any failure while building or starting the intent is rethrown as
                        // NoClassDefFoundError carrying the same message.
                        throw new NoClassDefFoundError(th.getMessage());
                    }
                }
            }

            // A long press starts selection mode, or toggles the row while it is active.
            public void onLongClick(View view, int position) {
                onListItemSelect(position);
            }
        }));
    }

    /**
     * Toggles the row, then starts the action mode on the first selection or finishes it when the
     * count drops to 0.
     */
    public void onListItemSelect(int position) {
        savedAdapter.toggleSelection(position);//Toggle the selection

        boolean hasCheckedItems = savedAdapter.getSelectedCount() > 0;    //Check if any items are already selected or not
        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            mActionMode = startSupportActionMode(new ToolbarActionModeCallback
                    (ViewAllSavedDataActivity.this, new GenericAdapter(savedAdapter), arrayList, new InstanceHandler(ViewAllSavedDataActivity.this)));
        } else if (!hasCheckedItems && mActionMode != null) {// there no selected items, finish the actionMode
            mActionMode.finish();
            mActionMode = null;
        }
        // The title is set again on every toggle while the mode is active.
        if (mActionMode != null) {
            mActionMode.setTitle(getString(R.string.status_downloader));
        }
    }

    /**
     * The superclass is not called, so this method does not close the screen; the toolbar's
     * navigation button also routes here and starts MainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Splits a fixed gap between the two grid columns, so the outer edges and the middle gap look
     * equal.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Even positions are the left column. With space 20, a left cell gets 20 on the left
            // and 10 on the right, and a right cell the reverse, so the centre gap totals 20.
            int pos = parent.getChildLayoutPosition(view);
            outRect.bottom = space;
            if (pos % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }
}
