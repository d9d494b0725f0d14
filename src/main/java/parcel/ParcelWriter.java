/*
 * Writes and scans keyed fields in a Parcel, each led by a two-int header of size then key.
 * writeHeader opens a field and back-fills the previous field's size once the next begins; seekKey
 * walks headers from position toward endPosition by those sizes, and slice then gives a nested
 * writer over the found field's body that shares the three maps.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelDataBase {
  public final Parcel parcel;
  public final String prefix;
  public final int startPosition;
  public final int endPosition;
  public int position;

  /**
   * Maps each key to the parcel position of its header, so writeHeader can return there to fill in
   * the size.
   */
  public final SparseIntArray offsets = new SparseIntArray();
  public int currentKey = -1;
  public int nextKey = -1;

  public ParcelWriter(Parcel parcel) {
    this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        new q.a_2(),
        new q.a_2(),
        new q.a_2());
  }

  public ParcelWriter(
      Parcel parcel,
      int startPosition,
      int endPosition,
      String prefix,
      q.a_2 firstMap,
      q.a_2 secondMap,
      q.a_2 thirdMap
  ) {
    super(firstMap, secondMap, thirdMap);

    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    position = startPosition;
    this.prefix = prefix;
  }

  @Override
  public final ParcelWriter slice() {
    // If seekKey finds a field whose header is at 16 with size 40, dataPosition is 24 and position
    // 56, so the slice spans 24 to 56; with nothing read it runs to endPosition.
    return new ParcelWriter(
        parcel,
        parcel.dataPosition(),
        position == startPosition ? endPosition : position,
        prefix + "  ",
        firstMap,
        secondMap,
        thirdMap);
  }

  // Each field is stored as a (size, key) header; skips forward until the key is found or passed.
  @Override
  public final boolean seekKey(int key) {
    while (position < endPosition) {
      if (nextKey == key) return true;
      if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) {
        return false;
      }
      position += readEntry(position);
    }
    return nextKey == key;
  }

  private int readEntry(int start) {
    parcel.setDataPosition(start);
    int size = parcel.readInt();
    nextKey = parcel.readInt();
    return size;
  }

  @Override
  public final void writeHeader(int key) {
    // Example: key 1 opened at 100, 20 bytes written, then writeHeader(2) at 128 stores 28 at 100,
    // header included, which is the step seekKey adds.
    if (currentKey >= 0) {
      int start = offsets.get(currentKey);
      int end = parcel.dataPosition();
      parcel.setDataPosition(start);
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
    }

    currentKey = key;
    offsets.put(key, parcel.dataPosition());
    parcel.writeInt(0);
    parcel.writeInt(key);
  }
}
