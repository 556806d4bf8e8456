/*
 * Callback handing back a single path string through onFinishedTo.
 */
package com.torverio.utils.file;

public interface OnCompressFileFinishListener  {
  void onFinishedTo( String path);
}
