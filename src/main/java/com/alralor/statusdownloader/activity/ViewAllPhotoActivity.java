/*
 * Lists the image files in the WhatsApp status folder on external storage in a two-column grid,
 * newest first. A tap opens one in the image viewer, and a long press starts a selection action
 * mode. onCreate binds the views, builds the grid and fills it through populateRecyclerView and
 * getStatus, wires the listeners, then loads a banner ad. The adapter and the action mode sit in
 * static fields shared by every instance. refresh finishes any action mode, empties the adapter
 * and rescans the folder; it runs from the menu item and when the viewer returns.
 */
package com.alralor.statusdownloader.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import com.alralor.statusdownloader.adapter.ImageAdapter;
import com.alralor.statusdownloader.comparator.LastModifiedFileComparator;
import com.alralor.statusdownloader.model.WAImageModel;
import com.alralor.statusdownloader.recycler.RecyclerClick_Listener;
import com.alralor.statusdownloader.recycler.RecyclerTouchListener;
import com.alralor.statusdownloader.recycler.ToolbarActionModeCallback;
import com.alralor.statusdownloader.util.InstanceHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ViewAllPhotoActivity extends TopParentActivity {

    /**
     * Static, so it outlives any one instance; the click listener reads rows from it by position,
     * and each populateRecyclerView call replaces it.
     */
    public static ImageAdapter imageAdapter;
    /**
     * Non-null while selection mode is on; taps then toggle selection instead of opening the
     * viewer.
     */
    public static ActionMode mActionMode;
    private ProgressBar progressBar;
    private LinearLayout rl_novideo;
    private Button btnOpenWhatsApp;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    private LinearLayout llLoader;
    /**
     * Backing rows for the adapter; getStatus appends to it, and the same list is handed to the
     * action-mode callback.
     */
    private ArrayList<WAImageModel> arrayList = new ArrayList<WAImageModel>();
    public boolean isAllSelected = false;
    Toolbar tbViewAllPhotos;
    AdView adView;
    FrameLayout ad_Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wa_image);
        // bindView must run first, because init, addListener and loadBanner all use the fields it
        // sets.
        bindView();
        init();
        addListener();
        loadBanner();
    }

    private void bindView() {
        tbViewAllPhotos = findViewById(R.id.tbViewAllPhotos);
        swipeRefreshLayout = findViewById(R.id.ref);
        recyclerView = findViewById(R.id.recyclerview_wa_image);
        progressBar = findViewById(R.id.progressbar_wa);
        rl_novideo = findViewById(R.id.rl_novideo);
        llLoader = findViewById(R.id.llLoader);
        btnOpenWhatsApp = findViewById(R.id.btnOpenWhatsApp);
        ad_Layout = findViewById(R.id.adaptivebanner);
    }

    private void init() {
        setSupportActionBar(tbViewAllPhotos);
        tbViewAllPhotos.setTitle("View Images");
        // Adds 20 px gaps between cells; see SpacesItemDecoration for how they split across the
        // two columns.
        recyclerView.addItemDecoration(new ViewAllPhotoActivity.SpacesItemDecoration(20));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A failure while loading files or wiring clicks is printed and swallowed, so onCreate
        // still finishes and the banner still loads.
        try {
            populateRecyclerView();
            implementRecyclerViewClickListeners();
            // The swipe gesture is turned off, so the refresh listener set in addListener is not
            // reached by pulling; refreshes come from the menu or the viewer result.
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
        btnOpenWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button shows only when no images were found; it launches WhatsApp if that
                // package is installed, otherwise it shows a toast.
                if (appInstalledOrNot("com.whatsapp")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                } else {
                    Toast.makeText(ViewAllPhotoActivity.this, R.string.whatsapp_na, Toast.LENGTH_SHORT).show();
                }
            }
        });
        tbViewAllPhotos.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewAllPhotoActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView stays null until loadBanner has run, so the check avoids destroying a banner that
        // was never made.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates the banner in code, adds it to the ad frame, sizes it to the screen width and
     * requests an ad.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        ad_Layout.addView(adView);
        // The builder registers one test device, which is served test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.43, which the cast truncates to 411.
     */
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
     * getStatus must run before the adapter is built, since it fills arrayList and toggles the
     * empty view; a new adapter replaces the old one on every call.
     */
    public void populateRecyclerView() {
        getStatus();
        imageAdapter = new ImageAdapter(this, arrayList);
        llLoader.setVisibility(View.GONE);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * RecyclerTouchListener turns touches on grid rows into onClick and onLongClick calls carrying
     * the row position.
     */
    private void implementRecyclerViewClickListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView,
                new RecyclerClick_Listener() {
                    @Override
                    public void onClick(View view, int position) {
                        if (mActionMode != null) {
                            onListItemSelect(position);
                        } else  {
                            // Reads the row through the static adapter, so the path matches the
                            // grid as last populated.
                            String path = ViewAllPhotoActivity.imageAdapter.getItem(position).getPath();

                            try {
                                Intent intent = new Intent(ViewAllPhotoActivity.this, ImageViewerActivity.class);
                                // "From" names the source screen, "pos" carries the file path
                                // rather than an index, and "position" the grid index; request
                                // code 1 is the one onActivityResult handles.
                                intent.putExtra("From", "Status");
                                intent.putExtra("pos", path);
                                intent.putExtra("position", position);
                                ViewAllPhotoActivity.this.startActivityForResult(intent, 1);
                            } catch (Throwable th) {
                                // Any failure while building or starting the intent is rethrown as
                                // NoClassDefFoundError carrying the same message.
                                throw new NoClassDefFoundError(th.getMessage());
                            }
                        }
                    }

                    // A long press starts selection mode with this row selected.
                    @Override
                    public void onLongClick(View view, int position) {
                        onListItemSelect(position);
                    }
                })
        );
    }

    /**
     * When isAllSelected is false, every row is marked selected; otherwise the selection is
     * cleared. It then applies the same start or finish rule for the action mode as
     * onListItemSelect and redraws the whole grid.
     */
    public void onAllListItemSelected() {
        if (!isAllSelected) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!isAllSelected) {
                    imageAdapter.selectView(i, true);
                }
            }
        } else {
            imageAdapter.removeSelection();
        }

        boolean hasCheckedItems = imageAdapter.getSelectedCount() > 0;
        // The action mode is created only once. Its callback gets the adapter wrapped in
        // GenericAdapter, the backing list and an InstanceHandler for this activity.
        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            mActionMode = startSupportActionMode(new ToolbarActionModeCallback
                    (ViewAllPhotoActivity.this, new GenericAdapter(imageAdapter), arrayList, new InstanceHandler(ViewAllPhotoActivity.this)));
        } else if (!hasCheckedItems && mActionMode != null) {
            // there no selected items, finish the actionMode
            mActionMode.finish();
            mActionMode = null;
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * For example, a long press on row 3 selects it, the count becomes 1 and the mode starts;
     * tapping row 3 again clears it, the count drops to 0 and the mode finishes. The field is then
     * reset, so the next long press starts a fresh mode.
     */
    public void onListItemSelect(int position) {
        imageAdapter.toggleSelection(position);//Toggle the selection

        boolean hasCheckedItems = imageAdapter.getSelectedCount() > 0;    //Check if any items are already selected or not
        if (hasCheckedItems && mActionMode == null) {
            // there are some selected items, start the actionMode
            mActionMode = startSupportActionMode(new ToolbarActionModeCallback
                    (ViewAllPhotoActivity.this, new GenericAdapter(imageAdapter), arrayList, new InstanceHandler(ViewAllPhotoActivity.this)));
        } else if (!hasCheckedItems && mActionMode != null) {// there no selected items, finish the actionMode
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * listFiles returns null when the folder is missing or unreadable. That, an empty folder or
     * one with no images shows the empty view and the WhatsApp button.
     */
    public void getStatus() {
        int i = 0;
        // The folder is resolved against the external storage root each time the method runs.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/").listFiles();

        if (files != null && files.length >= 1) {
            // Sorted by last-modified time, newest first, so the first cell is the latest status.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }

        if (files != null) {
            int j = files.length;
            while (i < j) {
                File file = files[i];
                // Only names ending in ".jpg", ".jpeg" or ".png" become rows. The match is
                // case-sensitive, so "A.JPG" is skipped, and every other entry falls into the
                // empty branch.
                if ((!file.getName().endsWith(".jpg")) && (!file.getName().endsWith(".jpeg")) && (!file.getName().endsWith(".png"))) {
                } else {
                    arrayList.add(new WAImageModel(file.getAbsolutePath()));
                }
                i++;
            }
        }

        if (arrayList.isEmpty()) {
            rl_novideo.setVisibility(View.VISIBLE);
            btnOpenWhatsApp.setVisibility(View.VISIBLE);
        } else {
            rl_novideo.setVisibility(View.GONE);
            btnOpenWhatsApp.setVisibility(View.GONE);
        }
    }

    /**
     * Any open action mode is finished first, so no selection points at rows that are about to be
     * replaced.
     */
    public void refresh() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
        imageAdapter.updateData(new ArrayList<WAImageModel>());
        populateRecyclerView();
        // Stops the refresh spinner in case a swipe started it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with a non-null result intent is handled. Both RESULT_OK and
        // RESULT_CANCELED trigger a refresh.
        if (requestCode == 1 && data != null) {
            if (resultCode == RESULT_OK) {
                refresh();
            }
            if (resultCode == RESULT_CANCELED) {
                refresh();
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_status, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item is handled here; every item, this one included, is still passed to
        // the superclass.
        if (item.getItemId() == R.id.action_refresh) {
            refresh();
            Toast.makeText(this, "Refresh Successfully!!", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks PackageManager for the package info. NameNotFoundException means the package is not
     * installed, and any other result counts as installed.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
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
            // In a two-span grid, even layout positions are the left column. With space 20, a left
            // cell gets 20 on the left and 10 on the right, and a right cell gets 10 and 20, so
            // the centre gap totals 20.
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
