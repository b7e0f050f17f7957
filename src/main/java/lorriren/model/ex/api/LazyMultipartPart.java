package lorriren.model.ex.api;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * One multipart part whose header and body bytes are built on first use and then cached for both
 * length() and writeTo().
 */
final class LazyMultipartPart {
    private final String name;
    private final String fileName;
    private final TypedOutput value;
    private final boolean binary;
    private final String mimeType;
    private boolean prepared;
    private byte[] header;
    private byte[] body;

    public LazyMultipartPart(String name, String fileName, TypedOutput value, String mimeType, boolean binary) {
        this.name = name;
        this.fileName = fileName;
        this.value = value;
        this.binary = binary;
        this.mimeType = mimeType;
    }

    public void writeTo(OutputStream out) throws IOException {
        prepare();

        // Header, then body, then the value's own bytes; length() sums the same three.
        out.write(header);
        out.write(body);
        value.writeTo(out);
    }

    public long length() {
        prepare();

        // -1 marks an unknown length and is passed on whenever the value's length is unknown.
        return value.length() > -1L ? (value.length() + (long) header.length + (long) body.length) : -1L ;
    }

    private void prepare() {
        if(!prepared) {
            header = MultipartForm.buildHeader(mimeType, binary, false);
            body = MultipartForm.buildBody(name, fileName, value);
            prepared = true;
        }
    }
}
