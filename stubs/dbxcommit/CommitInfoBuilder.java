// Stand-in for the Dropbox SDK's CommitInfo builder: the write mode of an upload.
package dbxcommit;

public class CommitInfoBuilder {
    public WriteMode mode = WriteMode.defaultMode;
}
