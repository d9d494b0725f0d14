// Stand-in for the Dropbox SDK's UploadBuilder: the commit info of one upload.
package dbxcommit;

public final class UploadBuilder extends CommitInfoBuilder {
}
