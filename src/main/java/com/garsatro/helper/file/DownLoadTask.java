/*
 * Fetches a url into a file with parallel byte-range requests. The constructor starts a thread
 * that runs download(): it learns the length by a HEAD request when none is given, sizes the file,
 * starts mNum part threads that each write their range at its offset, waits for all, then calls
 * the listener once. The part threads share mLoaded for progress and mError for failure.
 */
package com.garsatro.helper.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads a url into a file in num parts, each fetched with its own Range request on its own
 * thread. It starts on construction; the listener hears of the end on the download's thread.
 */
public class DownLoadTask {

	public interface DownloadListener {

		public void onSuccess(File file);

		/**
		 * progress is the percentage of bytes that had arrived.
		 */
		public void onFail(Exception e, File file, int progress);
	}

	private final String mUrl;
	private final File mFile;
	private final int mNum;
	private final DownloadListener mListener;
	/**
	 * Bytes written so far by all part threads together, used for the percentage in onFail.
	 */
	private final AtomicLong mLoaded = new AtomicLong();
	private long mTotal;
	/**
	 * Set by any failing part; when several fail, only the last one written is reported.
	 */
	private volatile Exception mError;

	public DownLoadTask(String url, File file, int num, DownloadListener listener) {
		this(url, file, 0, num, listener);
	}

	/**
	 * total is the file's length when known; 0 asks the server for it.
	 */
	public DownLoadTask(String url, File file, int total, int num, DownloadListener listener) {
		mUrl = url;
		mFile = file;
		mTotal = total;
		mNum = num;
		mListener = listener;
		// The constructor returns at once; the download runs on this new thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
	}

	private void download() {
		try {
			if (mTotal <= 0) {
				HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
				connection.setRequestMethod("HEAD");
				// getContentLength() gives -1 when the server sends no length, hence the check
				// below.
				mTotal = connection.getContentLength();
				connection.disconnect();
				if (mTotal <= 0) {
					throw new IOException("No length for " + mUrl);
				}
			}
			RandomAccessFile out = new RandomAccessFile(mFile, "rw");
			out.setLength(mTotal);
			out.close();
			Thread[] parts = new Thread[mNum];
			// Ceiling division: total 10 with 3 parts gives size 4, so the ranges are 0-3, 4-7 and
			// 8-9.
			long size = (mTotal + mNum - 1) / mNum;
			for (int i = 0; i < mNum; i++) {
				final long start = i * size;
				final long end = Math.min(mTotal, start + size) - 1;
				parts[i] = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// A range can be empty: total 5 with 4 parts gives size 2, and the
							// last part has start 6 and end 4, so it fetches nothing.
							if (start <= end) {
								downloadPart(start, end);
							}
						} catch (Exception e) {
							mError = e;
						}
					}
				});
				parts[i].start();
			}
			for (Thread part : parts) {
				part.join();
			}
			if (mError != null) {
				throw mError;
			}
		} catch (Exception e) {
			if (mListener != null) {
				// Percentage of bytes arrived: 512 of 2048 gives 25.
				mListener.onFail(e, mFile, mTotal > 0 ? (int) (mLoaded.get() * 100 / mTotal) : 0);
			}
			return;
		}
		if (mListener != null) {
			mListener.onSuccess(mFile);
		}
	}

	private void downloadPart(long start, long end) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
		connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
		// Only 206 Partial Content is accepted, since a full 200 body written at this offset would
		// put the wrong bytes there.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			throw new IOException("No part " + start + "-" + end + " of " + mUrl);
		}
		InputStream in = connection.getInputStream();
		// Each part opens its own file handle, so the seeks of different threads don't move each
		// other's position.
		RandomAccessFile out = new RandomAccessFile(mFile, "rw");
		try {
			out.seek(start);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				mLoaded.addAndGet(n);
			}
		} finally {
			out.close();
			in.close();
		}
	}
}
