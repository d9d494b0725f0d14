/*
 * Compares two files by size first, then byte by byte through read-only memory maps. It returns 0
 * only when both files have equal length and identical content.
 */
package app.config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileComparator implements Comparator {
    /**
     * Returns -1 or 1 when the sizes differ. For equal sizes it returns -1 at the first differing
     * byte and never 1. For example, 10 bytes against 12 gives -1, 12 against 10 gives 1, and two
     * 12-byte files that differ at byte 3 give -1 in either order.
     */
    public static int compare(File file1, File file2) {
        Intrinsics.checkNotNullParameter(file1, "file1");
        Intrinsics.checkNotNullParameter(file2, "file2");
        try (FileInputStream input = new FileInputStream(file1);
             FileInputStream input2 = new FileInputStream(file2)) {
            FileChannel channel = input.getChannel();
            FileChannel channel2 = input2.getChannel();
            long size = channel.size();
            long size2 = channel2.size();
            if (size < size2) {
                return -1;
            }
            if (size > size2) {
                return 1;
            }
            long size3 = channel.size();
            // Both maps span size3 bytes, the first file's length, which equals the second file's
            // length once the size checks have passed.
            ByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size3);
            Intrinsics.checkNotNullExpressionValue(map, "map(...)");
            ByteBuffer map2 = channel2.map(FileChannel.MapMode.READ_ONLY, 0L, size3);
            Intrinsics.checkNotNullExpressionValue(map2, "map(...)");
            for (long j = 0; j < size3; j++) {
                if (map.get((int) j) != map2.get((int) j)) {
                    return -1;
                }
            }
            return 0;
        } catch (Throwable th) {
            // A file that cannot be read or mapped is not taken as equal.
            th.printStackTrace();
            return -1;
        }
    }
}
