/*
 * Callback for download progress: bytes so far, total length, and whether it is finished.
 */
package com.evritor.community.download.file;

public interface DownloadProgressListener {
    void update(long bytes, long contentLength, boolean done);
}
