package lorriren.model.data.flatbuffers;

import com.c.a.a_2;
import com.c.a.b_2;

import java.nio.ByteBuffer;

// Table accessor: each getter reads the field at its vtable offset, 0 meaning absent.
public final class RecordTable extends b_2 {
    /**
     * Points this accessor at another table, possibly in another buffer, so one instance can be
     * reused across records. Returns this for chaining.
     */
    public RecordTable reset(int _i, ByteBuffer _bb) {
        a = _i;
        this.b = _bb;
        return this;
    }

    public long getTimestamp() {
        int offset = a(4);
        // An absent timestamp reads as 0, the same as an explicit zero.
        return offset != 0 ? this.b.getLong(this.a + offset) : 0L;
    }

    public String getTitle() {
        int offset = a(6);
        // An absent string comes back as null, not as an empty string.
        return offset != 0 ? c(offset + this.a) : null;
    }

    public String getPath() {
        int offset = a(8);
        return offset != 0 ? c(offset + this.a) : null;
    }

    public String getHash() {
        int offset = a(10);
        return offset != 0 ? c(offset + this.a) : null;
    }

    public String getExtra() {
        int offset = a(16);
        return offset != 0 ? c(offset + this.a) : null;
    }

    public static void startRecordTable(a_2 builder) {
        // Seven slots, matching field indices 0 through 6 used by the add methods below.
        builder.f(7);
    }

    public static void addTimestamp(a_2 builder, long timestamp) {
        builder.a(0, timestamp, 0L);
    }

    public static void addTitle(a_2 builder, int titleOffset) {
        builder.b(1, titleOffset, 0);
    }

    public static void addPath(a_2 builder, int pathOffset) {
        builder.b(2, pathOffset, 0);
    }

    public static void addHash(a_2 builder, int hashOffset) {
        builder.b(3, hashOffset, 0);
    }

    public static void addFlags(a_2 builder, int flags) {
        builder.b(4, flags, 0);
    }

    public static void addKind(a_2 builder, int kind) {
        builder.b(5, kind, 0);
    }

    public static void addCount(a_2 builder, int count) {
        builder.b(6, count, 0);
    }

    public static int endRecordTable(a_2 builder) {
        return builder.d();
    }
}
