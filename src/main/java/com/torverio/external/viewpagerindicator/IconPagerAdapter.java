package com.torverio.external.viewpagerindicator;

/**
 * Implemented by pager adapters so an indicator can show an icon for each page.
 */
public interface IconPagerAdapter {
	/**
	 * Get icon representing the page at {@code index} in the adapter.
	 */
	int getIconResId(int index);

	// From PagerAdapter
	int getCount();
}
