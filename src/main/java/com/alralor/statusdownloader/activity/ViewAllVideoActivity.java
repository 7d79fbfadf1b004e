/*
 * Lists status video files from a fixed folder under external storage in a two-column grid, opens
 * VideoPlayerActivityNew when an item is tapped, and loads an adaptive banner ad into a frame.
 * onCreate binds the views, then init sets up the grid and fills it through populateRecyclerView.
 * That method calls getStatus to scan, sort and filter files into arrayList, then wraps that list
 * in a new VideoAdapter. The adapter holds the same list object as the activity, so refresh
 * empties it through updateData before rescanning; without that step, getStatus would append every
 * file a second time. The swipe gesture is disabled, so refresh is reached from the menu and from
 * the player's result.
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
import com.alralor.statusdownloader.adapter.VideoAdapter;
import com.alralor.statusdownloader.comparator.LastModifiedFileComparator;
import com.alralor.statusdownloader.model.WAImageModel;
import com.alralor.statusdownloader.recycler.RecyclerClick_Listener;
import com.alralor.statusdownloader.recycler.RecyclerTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ViewAllVideoActivity extends TopParentActivity {

    /**
     * Static, so it is shared by every instance of this activity; refresh finishes it when it is
     * set.
     */
    public static ActionMode mActionMode;
    AdView adView;
    FrameLayout ad_Layout;
    Toolbar tbViewAllPhotos;
    public VideoAdapter videoAdapter;
    /**
     * Filled only by getStatus and shared by reference with videoAdapter, whose updateData clears
     * it.
     */
    private ArrayList<WAImageModel> arrayList = new ArrayList<>();
    private Button btnOpenWhatsApp;
    private ProgressBar progressBar;
    private LinearLayout rl_novideo;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_wa_image);

        // bindView has to run first because init, addListener and loadBanner all use the fields it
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
        tbViewAllPhotos.setTitle("View Videos");
        // The spacing is in pixels, not dp; SpacesItemDecoration splits it between the two
        // columns.
        int spacingInPixels = 20;
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Two columns, which SpacesItemDecoration assumes when it picks the column with position %
        // 2.
        recyclerView.setLayoutManager(new GridLayoutManager(ViewAllVideoActivity.this, 2));
        // If populating throws, the click listener and swipe settings below are skipped and the
        // trace is only printed.
        try {
            populateRecyclerView();
            implementRecyclerViewClickListeners();
            // With the gesture disabled, the onRefresh listener in addListener does not fire from
            // a swipe; refresh comes from the menu or onActivityResult instead.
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
                // The package is checked first because getLaunchIntentForPackage returns null when
                // no launchable app has that name.
                if (appInstalledOrNot("com.whatsapp")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                } else {

                    Toast.makeText(ViewAllVideoActivity.this, R.string.whatsapp_na, Toast.LENGTH_SHORT).show();
                }

            }
        });

        tbViewAllPhotos.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView is set only in loadBanner, so it stays null if onCreate failed before reaching
        // that call.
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
        // The unit ID and size are both set before loadAd, which the Mobile Ads SDK requires.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates the result; a 1080 px wide screen at density 2.75
        // gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Adds a fixed gap below each item and splits the side gaps so both columns look even. With
     * space 20, an even position gets left 20 and right 10, and an odd one gets left 10 and right
     * 20. That gives 20 at each outer edge and 10 + 10 = 20 between the columns.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

            // Space below every item
            outRect.bottom = space;

            // Adjust left and right alignment based on column
            if (position % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }

    /**
     * Each call rescans and attaches a fresh VideoAdapter, so any selection held by the previous
     * adapter is dropped. It expects arrayList to be empty: onCreate starts with it empty, and
     * refresh clears it first.
     */
    public void populateRecyclerView() {
        getStatus();
            videoAdapter = new VideoAdapter(ViewAllVideoActivity.this, arrayList);
            llLoader.setVisibility(View.GONE);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
    }


    private void implementRecyclerViewClickListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(ViewAllVideoActivity.this, recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, final int position) {

                // The path comes from the adapter's list, which is the same arrayList that
                // getStatus filled.
                String path = videoAdapter.getItem(position).getPath();
                Intent intent = null;
                try {

                        intent = new Intent(ViewAllVideoActivity.this, VideoPlayerActivityNew.class);
                        intent.putExtra("pos", path);
                        intent.putExtra("position", position);
                        // onActivityResult checks request code 101 before refreshing.
                        startActivityForResult(intent, 101);
                } catch (Throwable th) {
                    // Any failure while creating or starting the intent is rethrown as
                    // NoClassDefFoundError, carrying only the original message.
                    throw new NoClassDefFoundError(th.getMessage());
                }
            }

        }));
    }

    public void getStatus() {
        File[] array = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/").listFiles();
        if (array != null && array.length >=1) {
            // Sorting happens before filtering, so the files that are kept stay in the
            // comparator's order.
            Arrays.sort(array, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (array != null) {
            for (File aStatus : array) {
                // The suffix checks are case-sensitive, so a file ending in .MP4 is left out,
                // while .gif files are kept as videos.
                if (aStatus.getName().endsWith(".mp4") || aStatus.getName().endsWith(".mkv") || aStatus.getName().endsWith(".gif")) {
                    arrayList.add(new WAImageModel(aStatus.getAbsolutePath()));
                }
            }
        }
        // listFiles() returns null when the folder is missing or cannot be read. That, an empty
        // folder or one with no videos shows the empty view.
        if (arrayList.isEmpty()) {
            rl_novideo.setVisibility(View.VISIBLE);
            btnOpenWhatsApp.setVisibility(View.VISIBLE);
        } else {
            rl_novideo.setVisibility(View.GONE);
            btnOpenWhatsApp.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        // Ends any open action mode first, so none stays open over the adapter that
        // populateRecyclerView is about to replace.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        // Clears the shared arrayList through the adapter. An empty list is passed, so nothing is
        // added back before getStatus rescans.
        videoAdapter.updateData(new ArrayList<WAImageModel>());
        populateRecyclerView();
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Nothing happens when the player returns no intent, whatever the result code.
        if (requestCode == 101 && intent != null) {
            // RESULT_OK and RESULT_CANCELED both reload the list.
            if (resultCode == RESULT_OK) {
                refresh();
            }
            if (resultCode == RESULT_CANCELED) {
                refresh();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_status, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_refresh) {

            refresh();
            Toast.makeText(this, "Refresh Successfully!!", Toast.LENGTH_SHORT).show();
        }

        // Falls through to super even after a refresh, so the return value is whatever the parent
        // reports.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false only when the package manager does not know the package name.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
