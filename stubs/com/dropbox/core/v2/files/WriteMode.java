// Stand-in for the Dropbox SDK's WriteMode: OVERWRITE replaces the stored file, ADD is
// (refused when a file is already stored).
package com.dropbox.core.v2.files;

public final class WriteMode {
    public static final WriteMode OVERWRITE = new WriteMode(true);
    public static final WriteMode ADD = new WriteMode(false);

    public final boolean overwrite;

    private WriteMode(boolean overwrite) {
        this.overwrite = overwrite;
    }
}
