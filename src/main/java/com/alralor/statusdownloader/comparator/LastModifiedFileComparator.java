package com.alralor.statusdownloader.comparator;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

/**
 * Orders files by their last-modified time, oldest first.
 */
public class LastModifiedFileComparator implements Comparator<File> {

    /** Newest modified first, as the status lists show them. */
    public static final Comparator<File> LASTMODIFIED_REVERSE = Collections.reverseOrder(new LastModifiedFileComparator());

    @Override
    public int compare(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
