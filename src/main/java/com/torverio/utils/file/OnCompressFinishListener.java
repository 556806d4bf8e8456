/*
 * Callback handing back an ArrayList of strings through onFinished.
 */
package com.torverio.utils.file;

import java.util.ArrayList;

public interface OnCompressFinishListener  {
  void onFinished( ArrayList<String> list);
}
