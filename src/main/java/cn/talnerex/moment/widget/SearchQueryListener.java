package cn.talnerex.moment.widget;

/**
 * Receives the submitted query text and the closing of the search.
 */
public interface SearchQueryListener {
	/**
	 * Called with the submitted query text.
	 *
	 * @param query The search query text
	 * @return whether the listener handled the query
	 */
	boolean onQuerySubmitted(String query);

	void onSearchClosed();
}
