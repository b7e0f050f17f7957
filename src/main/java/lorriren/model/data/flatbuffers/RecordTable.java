/*
 * Gives read access to one record's timestamp and string fields, plus static helpers that write a
 * record into a FlatBufferBuilder. Writing must follow the builder's order: create every string
 * first, then call startRecordTable, the add calls and endRecordTable. The offset that
 * endRecordTable returns goes into RecordRoot's vector.
 */
package lorriren.model.data.flatbuffers;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

// Table accessor: each getter reads the field at its vtable offset, 0 meaning absent.
public final class RecordTable extends Table {
    public RecordTable reset(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        this.bb = _bb;
        return this;
    }

    /**
     * Vtable slot 4 is field index 0, the one addTimestamp writes. Each slot is 4 plus twice the
     * field index.
     */
    public long getTimestamp() {
        int offset = __offset(4);
        return offset != 0 ? this.bb.getLong(this.bb_pos + offset) : 0L;
    }

    public String getTitle() {
        int offset = __offset(6);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getPath() {
        int offset = __offset(8);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getHash() {
        int offset = __offset(10);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    /**
     * Slot 16 is field index 6, the index that addCount writes.
     */
    public String getExtra() {
        int offset = __offset(16);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public static void startRecordTable(FlatBufferBuilder builder) {
        // Seven slots cover field indices 0 through 6, which the add methods use.
        builder.startTable(7);
    }

    /**
     * A value equal to the default 0 is left out of the buffer unless the builder forces defaults,
     * and it then reads back as 0 anyway.
     */
    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(0, timestamp, 0L);
    }

    /**
     * titleOffset must come from a string created before startRecordTable, since the builder does
     * not allow an object to be built inside an open table.
     */
    public static void addTitle(FlatBufferBuilder builder, int titleOffset) {
        builder.addOffset(1, titleOffset, 0);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(2, pathOffset, 0);
    }

    public static void addHash(FlatBufferBuilder builder, int hashOffset) {
        builder.addOffset(3, hashOffset, 0);
    }

    public static void addFlags(FlatBufferBuilder builder, int flags) {
        builder.addOffset(4, flags, 0);
    }

    public static void addKind(FlatBufferBuilder builder, int kind) {
        builder.addOffset(5, kind, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int count) {
        builder.addOffset(6, count, 0);
    }

    public static int endRecordTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
