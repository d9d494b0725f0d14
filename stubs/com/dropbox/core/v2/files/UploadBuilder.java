// Stand-in for the Dropbox SDK's UploadBuilder: the commit info of one upload.
package com.dropbox.core.v2.files;

public final class UploadBuilder extends CommitInfo.Builder {
}
