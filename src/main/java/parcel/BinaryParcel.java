/*
 * Implements VersionedParcel over an Android Parcel, writing each field as a header of size and id
 * followed by its data, and reading fields back by hopping from header to header. Writers call
 * setOutputField before each field; it patches the size of the previous field and records where
 * the new header sits, and closeField patches the last one. On the read side, readField moves to a
 * field, position holds the next header to visit and currentField the id last read. Sub-parcels
 * share the Parcel and the three caches with their parent.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

import text.StringFormatter;

public final class BinaryParcel extends VersionedParcel {

    /**
     * createSubParcel passes this same Parcel on, so parent and child move one shared data
     * position.
     */
    public final Parcel parcel;
    /**
     * Maps each field id to the data position of its size slot; setOutputField fills it and
     * writeFieldSize reads it.
     */
    public final SparseIntArray offsets;
    /**
     * Read limit: readField stops scanning once position reaches it.
     */
    public final int dataEnd;
    public final int dataStart;
    /**
     * Data position of the next field header to read; it starts at dataStart and grows by each
     * field's recorded size.
     */
    public int position;
    /**
     * Id of the last header read; -1 until the first one.
     */
    public int currentField;
    /**
     * Id of the field whose size is still unwritten; -1 means none, so writeFieldSize does
     * nothing.
     */
    public int pendingField;
    public final String indent;

    /**
     * The readable range runs from the Parcel's current data position to its data size, with an
     * empty indent and fresh caches.
     */
    public BinaryParcel(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    @Override
    public BinaryParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // If no header has been read yet, the child ends where this parcel ends. Otherwise it ends
        // at position, the end of the current field: a header at 100 with size 20 leaves position
        // at 120.
        if (i == this.dataStart) {
            i = this.dataEnd;
        }
        // The child has its own offsets, field ids and position, but shares the Parcel and the
        // three caches.
        return new BinaryParcel(parcel, dataPosition, i, StringFormatter.concat(new StringBuilder(), this.indent, "  "),
                this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // A negative length marks a null array, matching the -1 written by writeByteArray.
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int i) {
        // Walks the field headers (size, id) until the requested field is reached or passed.
        while (this.position < this.dataEnd) {
            int field = this.currentField;
            if (field == i) {
                return true;
            }
            if (String.valueOf(field).compareTo(String.valueOf(i)) <= 0) {
                // Jumps to the next header, reads its size and id, then advances position by that
                // size, which already counts the eight header bytes.
                this.parcel.setDataPosition(this.position);
                int readInt = this.parcel.readInt();
                this.currentField = this.parcel.readInt();
                this.position += readInt;
            } else {
                // Once the current id orders after the wanted one, the field is treated as absent.
                return false;
            }
        }
        // Reached when position hits dataEnd; this is true only if the last header read carries
        // the wanted id.
        return this.currentField == i;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(BinaryParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int i) {
        // Closes the previous field first, so fields are written one after another on a parcel and
        // are never nested.
        writeFieldSize();
        this.pendingField = i;
        // Example: at data position 40 the offset 40 is stored, a 0 placeholder goes at 40 and the
        // id at 44, and the field data starts at 48.
        this.offsets.put(i, this.parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            // -1 marks null; readByteArray returns null for any negative length.
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    public BinaryParcel(
            Parcel parcel,
            int dataStart,
            int dataEnd,
            String indent,
            ArrayMap<String, Method> a,
            ArrayMap<String, Method> b,
            ArrayMap<String, Class> c) {
        // The read, write and parcelizer caches go to the superclass; createSubParcel hands in the
        // parent's caches, so they are shared.
        super(a, b, c);
        this.offsets = new SparseIntArray();
        this.pendingField = -1;
        this.currentField = -1;
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.position = dataStart;
        this.indent = indent;
    }

    // Back-patches the size of the previously opened field.
    public void writeFieldSize() {
        // Example: a size slot at 40 with the current position at 72 gets 32, then the position
        // returns to 72 for further writes.
        int i = this.pendingField;
        if (i >= 0) {
            int offset = this.offsets.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(dataPosition - offset);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void closeField() {
        // Without this call, the last field opened by setOutputField keeps a size of 0.
        writeFieldSize();
    }

    @Override
    public void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            // Only len is recorded, so the reader gets back a new array of len bytes starting at
            // index 0.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(bytes, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder value) {
        this.parcel.writeStrongBinder(value);
    }

    @Override
    public void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    public void writeBundle(Bundle value) {
        this.parcel.writeBundle(value);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        // Passing this class's loader lets a Bundle that holds app classes be unmarshalled.
        return this.parcel.readBundle(getClass().getClassLoader());
    }
}
