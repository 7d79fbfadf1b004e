package com.alralor.statusdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.statusdownloader.activity.ViewAllSavedDataActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/**
 * Test helpers: status files on Robolectric's external storage, real touches on grid rows, and
 * the download-then-delete flow that the image viewer and the video player share.
 */
public final class TestSupport {

    public static final String STATUSES = "WhatsApp/Media/.Statuses";
    public static final String SAVED = "Status Download";

    private TestSupport() {
    }

    /** Writes a file whose content is its name, with the given modified time. */
    public static File make(String folder, String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    public static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), SAVED + "/" + name);
    }

    /** Opens a viewer screen on a file, with the extras the grids put. */
    public static <T extends Activity> T open(Class<T> screen, File file, int position) throws ReflectiveOperationException {
        // Robolectric gives each test its own external storage folder, but FileProvider keeps the
        // roots it first read for the whole JVM: forget them, as a new process would.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Intent intent = new Intent().setClassName("com.alralor.statusdownloader", screen.getName())
                .putExtra("pos", file.getAbsolutePath()).putExtra("position", position);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Downloads the status with ivDeleteStatus, which then offers deletion; deleting through the
     * dialog removes only the saved copy, opens the saved files and returns RESULT_OK with "pos".
     */
    public static void downloadThenDelete(Class<? extends Activity> screen, File status) throws Exception {
        Activity activity = open(screen, status, 4);
        ImageView button = activity.findViewById(R.id.ivDeleteStatus);
        TextView label = activity.findViewById(R.id.tvDelete);
        assertEquals(R.drawable.download, button.getTag());
        assertEquals("Download", label.getText().toString());

        button.performClick();
        File saved = saved(status.getName());
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(R.drawable.delete, button.getTag());
        assertEquals("Delete", label.getText().toString());

        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved.exists());
        assertTrue(status.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("pos", -1));
        assertTrue(activity.isFinishing());
        assertEquals(ViewAllSavedDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    public static void tap(RecyclerView recyclerView, int position) {
        touch(recyclerView, position, 0);
    }

    public static void longPress(RecyclerView recyclerView, int position) {
        touch(recyclerView, position, 1000);
    }

    private static void touch(RecyclerView recyclerView, int position, long holdMillis) {
        idle();
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
