/*
 * Runnable that calls performSearch on the given SearchView when it runs; create() is the only way
 * to build one.
 */
package cn.talnerex.moment.widget;

final class SearchViewRunnable implements Runnable {

	private final SearchView searchView;

	private SearchViewRunnable(SearchView searchView) {

		this.searchView = searchView;
	}

	public static Runnable create(SearchView searchView) {

		return new SearchViewRunnable(searchView);
	}

	@Override
	public void run() {

		searchView.performSearch();
	}
}
