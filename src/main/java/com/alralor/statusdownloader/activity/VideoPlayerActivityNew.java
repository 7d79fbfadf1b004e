/*
 * Plays one video file whose path comes in the launching intent's "pos" extra, with its list index
 * in "position". It lets the user save the video to the "Status Download" folder on external
 * storage, delete that saved copy, send it to one fixed app, or share it through a chooser.
 * onCreate binds the views, then init reads the extras, checks the save folder for a file with the
 * same name, and points the VideoView at the file; the prepared listener starts playback. The
 * delete button's tag records which drawable it shows and decides what a tap does, while
 * deletePath and isDownloaded tell the delete dialog which file to remove. A delete returns
 * RESULT_OK with the index so the caller can update its list.
 */
package com.alralor.statusdownloader.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.util.HelperMethods;
import com.alralor.statusdownloader.util.Utils;

import java.io.File;

public class VideoPlayerActivityNew extends  TopParentActivity {
    public VideoView player;
    /**
     * Absolute path of the copy in the save folder whose name matches file; set by checkDownloaded
     * or by a save, and read by the delete dialog.
     */
    public String deletePath;
    /**
     * True only when the last scan of the save folder found a name equal to file's name.
     */
    public boolean isDownloaded = false;
    MediaController mediaController;
    Toolbar toolbar;
    Intent intent;
    ImageView ivDelete, ivPlayPause,ivSetStatus,ivShareStatus;
    File file;
    Uri uri;
    HelperMethods helperMethods;
    TextView tvDelete;
    /**
     * List index from the "position" extra, sent back under "pos" by deleteSaved and sendBackData.
     */
    int position = 0;
    /**
     * Replaced by a fresh instance on every onResume, so the save branch always checks the most
     * recent load.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        bindView();
        // bindView must run first because init and addListener use the views it assigns; running
        // init earlier would fail on null views.
        init();
        addListener();
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        ivDelete = findViewById(R.id.ivDeleteStatus);
        tvDelete = findViewById(R.id.tvDelete);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        player = findViewById(R.id.player);
        ivSetStatus=findViewById(R.id.ivSetStatus);
        ivShareStatus=findViewById(R.id.ivShareStatus);
    }

    private void init() {
        Utils.setStatusBarColor(this);
        helperMethods = new HelperMethods(this);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();

        try {
            intent = getIntent();
            // Despite its name, the "pos" extra carries the file path, not an index. Missing
            // extras throw here and are caught below, leaving the player without a source.
            file = new File(intent.getExtras().getString("pos"));
            position = intent.getExtras().getInt("position");
            // checkDownloaded compares against file's name, so it must come after file is set.
            checkDownloaded();
            mediaController = new MediaController(this, false);
            mediaController.setAnchorView(player);
            // The path is parsed as-is with no scheme, which VideoView treats as a local path.
            uri = Uri.parse(file.getAbsolutePath());
            // The controller is anchored but never attached, so ivPlayPause serves as the
            // on-screen control; preparePlayer still adjusts the controller's layout.
            player.setMediaController(null);
            player.setVideoURI(uri);
            player.requestFocus();
            preparePlayer();
            // Hides the play/pause overlay five seconds after the screen opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivPlayPause.setVisibility(View.GONE);
                }
            }, 5000);
        } catch (Exception e) {
            // A failure is only logged; the screen stays open with no video playing.
            e.printStackTrace();
        }

    }

    protected void onResume() {
        super.onResume();
        // Loading on each resume means a fresh ad is ready after returning to this screen, since
        // an interstitial shown earlier cannot be shown again.
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        this.interstitialAd = new InterstitialAd(this);

        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        // The callbacks only call super, so a closed or failed ad is not reloaded until the next
        // onResume.
        this.interstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                super.onAdLoaded();
            }


            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
        this.interstitialAd.loadAd(adRequest);
    }



    private void addListener() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                if (VideoPlayerActivityNew.this.player != null) {
                    ivPlayPause.setVisibility(View.VISIBLE);
                    ivPlayPause.setImageResource(R.drawable.vdo_play);
                }


            }
        });
        // Each touch toggles the overlay and posts another five-second hide. Earlier pending hides
        // still fire, so the overlay can vanish sooner than five seconds after the latest touch.
        player.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ivPlayPause.getVisibility() == View.GONE) {
                    ivPlayPause.setVisibility(View.VISIBLE);
                } else {
                    ivPlayPause.setVisibility(View.GONE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivPlayPause.setVisibility(View.GONE);
                    }
                }, 5000);
                // Returning false leaves the touch unconsumed, so the VideoView's own handling
                // still runs.
                return false;
            }
        });

        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decision follows the player's real state rather than the icon, so the two
                // stay in step even after completion or pause.
                if (player.isPlaying()) {
                    player.pause();
                    ivPlayPause.setImageResource(R.drawable.vdo_play);
                } else {
                    player.start();
                    ivPlayPause.setImageResource(R.drawable.vdo_pause);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivPlayPause.setVisibility(View.GONE);
                    }
                }, 5000);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The tag holds the drawable id as an Integer, which checkDownloaded sets
                    // before any tap can arrive; equals compares the boxed value, so the download
                    // drawable selects the save branch.
                    if (ivDelete.getTag().equals(R.drawable.download)) {
                        HelperMethods.transfer(file);
                        ivDelete.setImageResource(R.drawable.delete);
                        ivDelete.setTag(R.drawable.delete);
                        // After the transfer, the save folder is scanned again so deletePath
                        // points at the new copy and a later delete removes the right file.
                        String root = Environment.getExternalStorageDirectory().toString();
                        File myDir = new File(root + "/Status Download/");
                        File[] files = myDir.listFiles();
                        // The loop stops at the first name match; a non-match only clears the
                        // flag, so the flag ends true exactly when a match was found.
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getName().equals(file.getName())) {
                                deletePath = files[i].getAbsolutePath();
                                isDownloaded = true;
                                break;
                            } else {
                                isDownloaded = false;
                            }
                        }

                        // The ad is shown only if it has finished loading by now; otherwise the
                        // save completes without one.
                        if (interstitialAd.isLoaded())
                        {
                            interstitialAd.show();
                        }

                        Toast.makeText(VideoPlayerActivityNew.this, R.string.vdo_down_msg, Toast.LENGTH_SHORT).show();
                        tvDelete.setText(getResources().getString(R.string.del_btn));

                    } else {
                        // Delete state: asks for confirmation first, and the cancel button has no
                        // listener, so it only dismisses the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivityNew.this);
                        builder.setTitle(R.string.deletetitle);
                        builder.setMessage(getResources().getString(R.string.deleteMessage_vdo));
                        builder.setPositiveButton(getString(R.string.delete_btn),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        try {

                                            deleteSaved(new File(deletePath));
                                            fileScan(VideoPlayerActivityNew.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                        builder.setNegativeButton(getString(R.string.cancel_btn), null);
                        builder.show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }



        });


        ivSetStatus.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        startActivity(shareIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // Reached when the app named in setPackage is not installed.
                        Toast.makeText(getApplicationContext(), R.string.wa_not_found_msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), R.string.wa_not_found_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shares through a chooser on every version, with promotional text in EXTRA_TEXT and a
        // FileProvider URI for the video in EXTRA_STREAM.
        ivShareStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+": "+getString(R.string.get_free_) + getString(R.string.app_name) + " Music at here : https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VideoPlayerActivityNew.this, getPackageName(), file));
                startActivity(Intent.createChooser(shareIntent, VideoPlayerActivityNew.this.getString(R.string.share_img)));
            }
        });
    }

    public static void fileScan(Context context) {
        try {


            // Before KitKat a MEDIA_MOUNTED broadcast rescans the save folder. From KitKat only the
            // system may send it, so the external storage root is passed to the media scanner.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Status Download")));

            } else {
                MediaScannerConnection.scanFile(
                        context,
                        new String[]{
                                Environment.getExternalStorageDirectory().getAbsolutePath()
                        },
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            // The scan result is ignored; nothing waits for the scan to finish.
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        }
                );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the prepared callback; playback starts automatically once the video is ready
     * rather than on a user tap.
     */
    private void preparePlayer() {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {

                // Hide the third control of the media controller's inner bar and center its layout
                LinearLayout mediaControllerLayout = (LinearLayout) mediaController.getChildAt(0);
                // These casts depend on the platform MediaController's internal view tree: its
                // first child holds a row of controls whose index 2 is the one hidden.
                LinearLayout controlsLayout = (LinearLayout) mediaControllerLayout.getChildAt(0);
                controlsLayout.getChildAt(2).setVisibility(View.GONE);
                mediaControllerLayout.setMinimumHeight(200);
                mediaControllerLayout.setGravity(Gravity.CENTER_VERTICAL);
                VideoPlayerActivityNew.this.player.start();
                // Shows the pause icon because playback has just started.
                ivPlayPause.setImageResource(R.drawable.vdo_pause);
            }
        });
    }

    /**
     * Sets the delete button to delete or download state by looking for a file with the same name
     * in the save folder; only names are compared, not contents. For example, opening
     * ".../abc.mp4" while "Status Download/abc.mp4" exists sets deletePath to that copy and shows
     * the delete icon.
     */
    private void checkDownloaded() {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Status Download/");
        File[] files = myDir.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().equals(file.getName())) {
                    deletePath = files[i].getAbsolutePath();
                    isDownloaded = true;
                    break;
                } else {
                    isDownloaded = false;
                }
            }

            if (isDownloaded) {
                ivDelete.setImageResource(R.drawable.delete);
                tvDelete.setText(getResources().getString(R.string.del_btn));
                ivDelete.setTag(R.drawable.delete);
            } else {
                ivDelete.setImageResource(R.drawable.download);
                tvDelete.setText(getResources().getString(R.string.down_btn));
                ivDelete.setTag(R.drawable.download);
            }

        } else {
            ivDelete.setImageResource(R.drawable.download);
            tvDelete.setText(getResources().getString(R.string.down_btn));
            ivDelete.setTag(R.drawable.download);
        }
    }

    /**
     * When the file exists, it is removed, the media store is rescanned, and the saved-items
     * screen is opened. In every case the index is returned with RESULT_OK and this screen
     * finishes.
     */
    public void deleteSaved(File file) {
        if (file.exists()) {
            file.delete();
            fileScan(this);
            Toast.makeText(getApplicationContext(), R.string.vdo_delete, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, ViewAllSavedDataActivity.class);
            startActivity(intent);
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("pos", this.position);
        setResult(RESULT_OK, resultIntent);
        finish();
        // Refreshes the static adapters of two other screens, which must already be set when this
        // runs.
        ViewAllSavedDataActivity.savedAdapter.notifyDataSetChanged();
        ViewAllPhotoActivity.imageAdapter.notifyDataSetChanged();
    }


    /**
     * Same result as deleteSaved, but without finishing, opening another screen or refreshing
     * adapters.
     */
    public void sendBackData() {
        // Deletes the file this activity plays, not deletePath, and leaves the screen open for the
        // caller to finish.
        if (file.exists()) {
            file.delete();
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("pos", this.position);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resetting the icon means playback does not resume on its own when the
        // screen returns.
        if (player != null) {
            player.pause();
            ivPlayPause.setImageResource(R.drawable.vdo_play);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the caller nothing was deleted, so it keeps its list as is.
        setResult(RESULT_CANCELED,new Intent());
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow goes through onBackPressed, so it returns the same
            // cancelled result as the back key.
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }
}
