package lorriren.model.ex.api;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit.mime.TypedOutput;

/**
 * A multipart/form-data request body. Subclasses add their parts in the constructor; each part is
 * a LazyMultipartPart that starts with its boundary line, and the closing boundary follows the
 * last one.
 */
public class MultipartForm implements TypedOutput {

    private final List<LazyMultipartPart> parts = new ArrayList<>();
    private final String boundary = UUID.randomUUID().toString();
    private final byte[] footer = buildHeader(boundary, false, true);
    private long length = footer.length;

    protected void addPart(String name, TypedOutput body) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (body == null) {
            throw new NullPointerException("body");
        }
        LazyMultipartPart part = new LazyMultipartPart(name, "binary", body, boundary, parts.isEmpty());
        parts.add(part);
        long size = part.length();
        if (size == -1L) {
            length = -1L;
        } else if (length != -1L) {
            length += size;
        }
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (LazyMultipartPart part : parts) {
            part.writeTo(out);
        }
        out.write(footer);
    }

    /**
     * The boundary line: "--boundary" followed by CRLF, with a CRLF before it for every part but
     * the first, and "--" after it for the closing one.
     */
    static byte[] buildHeader(String boundary, boolean first, boolean last) {
        StringBuilder sb = new StringBuilder(boundary.length() + 8);
        if (!first) {
            sb.append("\r\n");
        }
        sb.append("--").append(boundary);
        if (last) {
            sb.append("--");
        }
        sb.append("\r\n");
        return toBytes(sb.toString());
    }

    /**
     * The part headers, ending in the blank line that precedes the part's own bytes.
     */
    static byte[] buildBody(String name, String transferEncoding, TypedOutput value) {
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=\"").append(name);
        String fileName = value.fileName();
        if (fileName != null) {
            sb.append("\"; filename=\"").append(fileName);
        }
        sb.append("\"\r\nContent-Type: ").append(value.mimeType());
        long length = value.length();
        if (length != -1L) {
            sb.append("\r\nContent-Length: ").append(length);
        }
        sb.append("\r\nContent-Transfer-Encoding: ").append(transferEncoding).append("\r\n\r\n");
        return toBytes(sb.toString());
    }

    private static byte[] toBytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
