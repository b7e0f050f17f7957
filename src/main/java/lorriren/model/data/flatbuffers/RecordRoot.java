/*
 * Reads and writes a FlatBuffers root table whose only field is a vector of RecordTable
 * references. Reading starts at getRootAsRecordRoot, which positions this accessor on the root;
 * getRecordsLength and getRecord then walk the vector. Writing needs a fixed order: finish each
 * RecordTable, pass their offsets to createVectorOfInts, wrap the result in createRecordRoot, then
 * call finishRecordRoot.
 */
package lorriren.model.data.flatbuffers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordRoot extends Table {
    public static RecordRoot getRootAsRecordRoot(ByteBuffer _bb) {
        return getRootAsRecordRootWith(_bb, new RecordRoot());
    }

    public static RecordRoot getRootAsRecordRootWith(ByteBuffer _bb, RecordRoot obj) {
        // FlatBuffers data is little-endian. The first int at the buffer position is the root
        // table's offset relative to that position, so position 0 holding 12 puts the table at 12.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public RecordRoot reset(int _i, ByteBuffer _bb) {
        this.bb_pos = _i;
        this.bb = _bb;
        return this;
    }

    public RecordTable getRecord(int j) {
        return readRecord(new RecordTable(), j);
    }

    /**
     * There is no bounds check, so j must be below getRecordsLength. Returns null when the records
     * field was never written.
     */
    public RecordTable readRecord(RecordTable obj, int j) {
        int offset = __offset(4);
        // Vector elements are 4-byte offsets to the record tables
        return offset != 0 ? obj.reset(__indirect(__vector(offset) + (j * 4)), this.bb) : null;
    }

    public int getRecordsLength() {
        int offset = __offset(4);
        // A vector that was never written reads as length 0.
        return offset != 0 ? __vector_len(offset) : 0;
    }

    public static int createRecordRoot(FlatBufferBuilder builder, int recordsOffset) {
        // One slot, because addRecords writes field index 0.
        builder.startTable(1);
        addRecords(builder, recordsOffset);
        return endRecordRoot(builder);
    }

    public static void addRecords(FlatBufferBuilder builder, int recordsOffset) {
        builder.addOffset(0, recordsOffset, 0);
    }

    /**
     * The builder fills the buffer back to front, so elements are added last to first to keep
     * data[0] first. addOffset turns each absolute offset into a relative one, so data must hold
     * offsets of tables already built in this same builder.
     */
    public static int createVectorOfInts(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static int endRecordRoot(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void finishRecordRoot(FlatBufferBuilder builder, int offset) {
        builder.finish(offset);
    }
}
