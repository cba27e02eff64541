package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.widget.SearchQueryListener;

class LetterIndexListener implements SearchQueryListener {

    final CustomPrivacyActivity activity;

    LetterIndexListener(CustomPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQuerySubmitted(String query) {
        if (query.equals("#")) {
            // the "#" group is keyed by the DEL character in the index
            query = String.valueOf('\u007f');
        }
        Integer pos = activity.letterIndex.get(query);
        boolean find = pos != null;
        if (find) {
            // Header rows come before list items, so their count is added to the index. The
            // negative header overlap shifts the row up by that amount.
            activity.mListView.setSelectionFromTop(pos + activity.mListView.getHeaderViewsCount(), -activity.mListView.getHeaderOverlap(pos + activity.mListView.getHeaderViewsCount()));
        }
        // Returns false whether or not the letter was found in the index.
        return false;
    }

    @Override
    public void onSearchClosed() {

    }

}
