/*
 * Spaces grid cells by adapter position. Positions up to a threshold get no offsets, the last
 * column gets left, right and bottom space, and other columns get bottom space only.
 */
package com.torverio.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
  public int space;
  private int spanCount;
  private int position = 0;

  public GridItemDecoration(int space, int spanCount) {
    this.space = space;
    this.spanCount = spanCount;
  }

  public GridItemDecoration(int space,int spanCount,int position){
    this.space = space;
    this.spanCount = spanCount;
    this.position =position;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int adapterPosition = parent.getChildAdapterPosition(view);
    int column = adapterPosition % spanCount;
    // With spanCount 3 and threshold 0, item 0 is skipped, item 5 (column 2) gets all three sides
    // and item 4 gets bottom only.
    if(adapterPosition <= position){
      return;
    }
    if(column==spanCount-1){
      outRect.right = space;
      outRect.left = space;
      outRect.bottom = space;
    }else{
      outRect.bottom = space;
    }
  }
}
