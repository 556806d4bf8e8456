/*
 * A ViewGroup that turns a list of URLs into RatioImageView children and lays them out itself.
 * setUrlList rebuilds the children. A single image gets explicit layout params and its own display
 * hook, while two or more go through displayImage. onMeasure sizes either one child from its
 * params, or all children as square cells of one third of the width. onLayout places children row
 * by row in two columns for exactly four images, and in three otherwise. mImageViews mirrors the
 * children in order and is passed to onClickImage together with the URL list.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images (three columns, two for four images). A single image is sized by the
 * subclass through displayOneImage and setOneImageLayoutParams; the others are square cells.
 */
public abstract class NineGridLayout extends ViewGroup {
    /**
     * Limit on the images shown unless mIsShowAll is set.
     */
    private static final int MAX_COUNT = 9;
    protected Context mContext;
    /**
     * Gap between cells, 3dp in pixels, e.g. 9px at density 3.
     */
    private final int mSpacing;
    /**
     * Read only inside setUrlList, so change it before setting the list.
     */
    private boolean mIsShowAll = false;
    private List<String> mUrlList = new ArrayList<>();
    /**
     * Kept in child order, so index i here matches child i and URL i.
     */
    private final List<RatioImageView> mImageViews = new ArrayList<>();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /** Whether more than nine images are all shown. */
    public void setIsShowAll(boolean showAll) {
        mIsShowAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        // A null list is treated as empty, leaving no children and a height equal to the vertical
        // padding.
        mUrlList = urlList == null ? new ArrayList<>() : urlList;
        // Every call rebuilds all image views from scratch; none are reused.
        removeAllViews();
        mImageViews.clear();
        // E.g. 12 URLs with show-all off gives 9 views; with it on, all 12, laid out in four rows
        // of three.
        int count = mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int index = i;
            final RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            // index is a copy taken for this loop pass, so each view reports its own position; the
            // lists passed on are the live fields.
            imageView.setOnClickListener(v -> onClickImage(imageView, index, mUrlList.get(index), mUrlList, mImageViews));
            mImageViews.add(imageView);
            addView(imageView);
        }
        if (count == 1) {
            // Before the first layout the width is 0, so the screen width stands in, e.g. 1080
            // gives a 540x540 single image.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            setOneImageLayoutParams(mImageViews.get(0), width / 2, width / 2);
            // The subclass gets the full width and may resize the image again through
            // setOneImageLayoutParams.
            displayOneImage(mImageViews.get(0), mUrlList.get(0), width);
        } else {
            for (int i = 0; i < count; i++) {
                displayImage(mImageViews.get(i), mUrlList.get(i));
            }
        }
        // Asks for a new measure and layout pass now that the children have changed.
        requestLayout();
    }

    /** Gives the single image its size. */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        // onMeasure measures a single child with these exact sizes, so width and height must be
        // pixel values.
        imageView.setLayoutParams(new LayoutParams(width, height));
        requestLayout();
    }

    private int columns() {
        // Exactly four images use a 2x2 grid; any other count uses three columns.
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // Always divides by three, even in the two-column case, e.g. (1080 - 0 - 18) / 3 = 354px
        // per cell.
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width the parent offers is used whatever the spec mode is.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            // The single child takes exactly its layout-param size, ignoring the cell grid.
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            height += lp.height;
        } else if (count > 1) {
            int cell = cellSize(width);
            // Rounds up, e.g. 5 images in 3 columns gives (5 + 2) / 3 = 2 rows.
            int rows = (count + columns() - 1) / columns();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // E.g. 2 rows of 354px with a 9px gap give 354 * 2 + 9 = 717px plus padding.
            height += rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % columns and the row is i / columns, e.g. with 3 columns child 4
            // goes to row 1, column 1.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + mSpacing);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Shows a single image, sizing it through setOneImageLayoutParams; true if done at once. */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Called once for each image when two or more are shown.
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    /**
     * Receives the same live lists the grid holds, so a change made here also changes the grid's
     * state.
     */
    protected abstract void onClickImage(RatioImageView imageView, int index, String url, List<String> urlList, List<RatioImageView> imageViews);
}
