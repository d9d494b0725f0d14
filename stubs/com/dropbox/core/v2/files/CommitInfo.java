// Stand-in for the Dropbox SDK's CommitInfo and its Builder: the write mode of an upload.
package com.dropbox.core.v2.files;

public final class CommitInfo {
    private CommitInfo() {
    }

    public static class Builder {
        public WriteMode mode = WriteMode.ADD;
    }
}
