// Stand-in for the Dropbox SDK's WriteMode: cached is OVERWRITE (replace the stored file), defaultMode is ADD
// (refused when a file is already stored).
package dbxcommit;

public final class WriteMode {
    public static final WriteMode cached = new WriteMode(true);
    public static final WriteMode defaultMode = new WriteMode(false);

    public final boolean overwrite;

    private WriteMode(boolean overwrite) {
        this.overwrite = overwrite;
    }
}
