/*
 * A progress callback that passes the bytes read so far, the content length and whether the
 * transfer is done.
 */
package com.torverio.common.inter;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
