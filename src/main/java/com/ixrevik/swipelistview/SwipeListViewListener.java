/*
 * Callbacks a swipeable list reports to: opening, closing and moving an item, clicks on its front
 * or back view, dismissals, choice-mode changes, reaching either list end, and a per-position
 * swipe mode.
 */
package com.ixrevik.swipelistview;

public interface SwipeListViewListener {
	void onOpened(int position, boolean toRight);
	void onClosed(int position, boolean fromRight);
	void onListChanged();
	void onMove(int position, float x);
	void onStartOpen(int position, int action, boolean right);
	void onStartClose(int position, boolean right);
	void onClickFrontView(int position);
	void onClickBackView(int position);
	void onDismiss(int[] reverseSortedPositions);
	
	
	void onChoiceStarted();
	void onChoiceEnded();
	void onFirstListItem();
	void onLastListItem();
	void onChoiceChanged(int position, boolean selected);

    int onChangeSwipeMode(int position);
}
