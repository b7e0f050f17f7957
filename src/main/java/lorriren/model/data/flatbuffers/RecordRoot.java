package lorriren.model.data.flatbuffers;

import com.c.a.a_2;
import com.c.a.b_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordRoot extends b_2 {
    public static RecordRoot getRootAsRecordRoot(ByteBuffer _bb) {
        return getRootAsRecordRootWith(_bb, new RecordRoot());
    }

    public static RecordRoot getRootAsRecordRootWith(ByteBuffer _bb, RecordRoot obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The byte order must be set before the leading int is read. That int is the root table's
        // offset relative to the buffer's current position.
        return obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public RecordRoot reset(int _i, ByteBuffer _bb) {
        this.a = _i;
        this.b = _bb;
        return this;
    }

    public RecordTable getRecord(int j) {
        // Allocates a new accessor on every call. In loops, use readRecord with one reused
        // RecordTable.
        return readRecord(new RecordTable(), j);
    }

    public RecordTable readRecord(RecordTable obj, int j) {
        int offset = a(4);
        // Vector elements are 4-byte offsets to the record tables
        return offset != 0 ? obj.reset(b(e(offset) + (j * 4)), this.b) : null;
    }

    public int getRecordsLength() {
        int offset = a(4);
        // This is 0 when the records field is absent, and readRecord then returns null.
        return offset != 0 ? d(offset) : 0;
    }

    public static int createRecordsVector(a_2 builder, int rootOffset) {
        // One slot, because addRootOffset writes field index 0.
        builder.f(1);
        addRootOffset(builder, rootOffset);
        return endRecordRoot(builder);
    }

    public static void addRootOffset(a_2 builder, int rootOffset) {
        builder.b(0, rootOffset, 0);
    }

    public static int createVectorOfInts(a_2 builder, int[] data) {
        builder.a(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.e(data[i]);
        }
        return builder.b();
    }

    public static int endRecordRoot(a_2 builder) {
        return builder.d();
    }

    public static void finishRecordRoot(a_2 builder, int offset) {
        builder.h(offset);
    }
}
