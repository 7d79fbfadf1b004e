/*
 * Drives the contextual action bar for a grid selection through GenericAdapter, so one class
 * serves both the status photos and the saved files. onPrepareActionMode shows Select all and
 * Download, or only Delete, depending on isSaved. onActionItemClicked maps selected adapter
 * positions to files in arrayList, copies or deletes them, and ends the mode. Ending the mode
 * clears the adapter's selection and the screen's stored mode through InstanceHandler.
 */
package com.alralor.statusdownloader.recycler;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.alralor.statusdownloader.R;
import com.alralor.statusdownloader.adapter.GenericAdapter;
import com.alralor.statusdownloader.model.WAImageModel;
import com.alralor.statusdownloader.util.HelperMethods;
import com.alralor.statusdownloader.util.InstanceHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * The selection mode of the photo and saved grids. Photos offer Select all and Download; saved
 * files offer Delete.
 */
public class ToolbarActionModeCallback implements ActionMode.Callback {

    private Context context;
    private GenericAdapter genericAdapter;
    /**
     * Must be in the adapter's order, since the selected keys are adapter positions used here as
     * indexes.
     */
    private ArrayList<WAImageModel> arrayList;
    private InstanceHandler instanceHandler;

    public ToolbarActionModeCallback(Context context, GenericAdapter genericAdapter, ArrayList<WAImageModel> arrayList, InstanceHandler instanceHandler) {
        this.context = context;
        this.genericAdapter = genericAdapter;
        this.arrayList = arrayList;
        this.instanceHandler = instanceHandler;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_selection, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        boolean saved = genericAdapter.isSaved();
        menu.findItem(R.id.action_select_all).setVisible(!saved);
        menu.findItem(R.id.action_download).setVisible(!saved);
        menu.findItem(R.id.action_delete).setVisible(saved);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_select_all) {
            instanceHandler.selectAll();
            // Select all keeps the mode open, so the selection can then be downloaded.
            return true;
        }
        SparseBooleanArray selected = genericAdapter.getSelectedIds();
        if (id == R.id.action_download) {
            for (int i = 0; i < selected.size(); i++) {
                // Example: with rows 0 and 1 selected, keyAt yields 0 then 1, and both files are
                // copied into Status Download.
                HelperMethods.transfer(new File(arrayList.get(selected.keyAt(i)).getPath()));
            }
            Toast.makeText(context, R.string.selected_down_msg, Toast.LENGTH_SHORT).show();
            // finish triggers onDestroyActionMode, which clears the selection and the screen's
            // mode reference.
            mode.finish();
            return true;
        }
        if (id == R.id.action_delete) {
            for (int i = 0; i < selected.size(); i++) {
                new File(arrayList.get(selected.keyAt(i)).getPath()).delete();
            }
            // Files are deleted while arrayList still matches the positions. refresh rebuilds the
            // list only after the mode has ended and the selection is cleared.
            mode.finish();
            instanceHandler.refresh();
            return true;
        }
        // False leaves any other item to the default handling.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        genericAdapter.removeSelection();
        instanceHandler.setNullToActionMode();
    }
}
