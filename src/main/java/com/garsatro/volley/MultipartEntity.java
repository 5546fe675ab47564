/*
 * Builds a multipart/form-data body in memory. Each add call appends a boundary line, the part's
 * headers, a blank line, the data and a line break to mParts. writeTo then copies those bytes,
 * followed by the closing boundary, to a stream. The body must be sent with the header from
 * getContentType, since both use this instance's boundary.
 */
package com.garsatro.volley;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A multipart/form-data body of text and file parts, for MultipartRequest.
 */
public class MultipartEntity {

	private static final String LINE = "\r\n";

	/**
	 * A random UUID for each entity, so the boundary is 36 characters long and differs between
	 * bodies.
	 */
	private final String mBoundary = UUID.randomUUID().toString();
	private final ByteArrayOutputStream mParts = new ByteArrayOutputStream();

	public void addStringPart(String name, String value) {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"" + LINE + "Content-Type: text/plain; charset=UTF-8");
		write((value + LINE).getBytes(StandardCharsets.UTF_8));
	}

	public void addFilePart(String name, File file) throws IOException {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"" + LINE
				+ "Content-Type: application/octet-stream");
		// The whole file is copied into memory in 8 KB reads. The stream is closed even when a
		// read fails; the IOException then leaves this part's header and any bytes already copied
		// in mParts.
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				mParts.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		write(LINE.getBytes());
	}

	private void writeHeader(String header) {
		write(("--" + mBoundary + LINE + header + LINE + LINE).getBytes(StandardCharsets.UTF_8));
	}

	private void write(byte[] bytes) {
		mParts.write(bytes, 0, bytes.length);
	}

	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + mBoundary);
	}

	/**
	 * Writes the parts and the closing boundary.
	 */
	public void writeTo(OutputStream out) throws IOException {
		mParts.writeTo(out);
		// writeTo does not change mParts, so calling it again writes the same full body.
		out.write(("--" + mBoundary + "--" + LINE).getBytes());
	}
}
