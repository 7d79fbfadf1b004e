/*
 * Displays one image file, whose path arrives in the "pos" extra, and lets the user copy it to the
 * Status Download folder, delete that copy, or send it to other apps. init works out savedFile
 * from the file's name, and showMode sets the first button to download or delete. The button's tag
 * then records that mode for the click handler to read. Download goes through
 * HelperMethods.transfer; delete asks first, and deleteSaved then removes the copy, opens the
 * saved list and finishes with RESULT_OK.
 */
package com.alralor.statusdownloader.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.util.HelperMethods;
import com.alralor.statusdownloader.util.Utils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows one image status or saved image, and downloads, deletes, sets or shares it, as
 * VideoPlayerActivityNew does for a video.
 */
public class ImageViewerActivity extends TopParentActivity {
    Toolbar toolbar;
    ImageView photo, ivDelete, ivSetStatus, ivShareStatus;
    TextView tvDelete;
    /**
     * The image shown and sent, set in init from the "pos" extra; that extra must be present,
     * since new File throws NullPointerException on a null path.
     */
    File file;
    File savedFile;
    /**
     * The caller's row index, 0 when the extra is absent, handed back when the copy is deleted.
     */
    int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        // Views are bound first because init and the listeners use them. init runs before
        // addListener because the handlers read file and savedFile.
        bindView();
        init();
        addListener();
    }

    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        photo = findViewById(R.id.photo);
        ivDelete = findViewById(R.id.ivDeleteStatus);
        tvDelete = findViewById(R.id.tvDelete);
        ivSetStatus = findViewById(R.id.ivSetStatus);
        ivShareStatus = findViewById(R.id.ivShareStatus);
    }

    private void init() {
        Utils.setStatusBarColor(this);
        setSupportActionBar(toolbar);
        // "pos" carries the file path and "position" the caller's row, returned on delete.
        file = new File(getIntent().getStringExtra("pos"));
        position = getIntent().getIntExtra("position", 0);
        Glide.with(this).load(file).into(photo);
        // A file of the same name in the save folder counts as this one already downloaded.
        savedFile = new File(Environment.getExternalStorageDirectory().toString() + "/Status Download/" + file.getName());
        // Example: for a status photo.jpg with Status Download/photo.jpg already on disk, the
        // button opens in delete mode. When the viewer is opened from the save folder itself, file
        // and savedFile name the same file.
        showMode(savedFile.exists());
    }

    private void showMode(boolean downloaded) {
        ivDelete.setImageResource(downloaded ? R.drawable.delete : R.drawable.download);
        // The tag keeps the mode as a boxed drawable id, and the click handler branches on it
        // rather than on the icon.
        ivDelete.setTag(downloaded ? R.drawable.delete : R.drawable.download);
        tvDelete.setText(downloaded ? R.string.del_btn : R.string.down_btn);
    }

    private void addListener() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivDelete.getTag().equals(R.drawable.download)) {
                    HelperMethods.transfer(file);
                    Toast.makeText(ImageViewerActivity.this, R.string.img_down_msg, Toast.LENGTH_SHORT).show();
                    // The button turns into delete mode, so a second tap asks to remove the copy
                    // just made.
                    showMode(true);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ImageViewerActivity.this);
                    builder.setTitle(R.string.deletetitle);
                    builder.setMessage(R.string.deleteMessage_img);
                    builder.setPositiveButton(R.string.delete_btn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSaved();
                        }
                    });
                    // A null listener leaves Cancel to just close the dialog.
                    builder.setNegativeButton(R.string.cancel_btn, null);
                    builder.show();
                }
            }
        });
        ivSetStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent shareIntent = sendIntent();
                // Limiting the intent to one package skips the chooser. When nothing installed
                // takes it, startActivity throws and the toast below shows instead.
                shareIntent.setPackage("com.whatsapp");
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), R.string.wa_not_found_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivShareStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(Intent.createChooser(sendIntent(), getString(R.string.share_img)));
            }
        });
    }

    /** Sends the image as a content:// URI that the receiving app may read. */
    private Intent sendIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The authority passed is the package name, so a FileProvider must be declared with that
        // authority and must cover this path, or getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName(), file));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    /** Deletes the saved copy, then opens the saved files and returns RESULT_OK with "pos". */
    private void deleteSaved() {
        savedFile.delete();
        VideoPlayerActivityNew.fileScan(this);
        Toast.makeText(getApplicationContext(), R.string.img_delete, Toast.LENGTH_SHORT).show();
        // The saved list is opened before the result is set and this screen finishes. The caller
        // receives RESULT_OK with its row under "pos", now as an int rather than the path string
        // it sent.
        startActivity(new Intent(this, ViewAllSavedDataActivity.class));
        Intent intent = new Intent();
        intent.putExtra("pos", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Set before finishing, so that the photo list gets the result and refreshes.
        setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }
}
