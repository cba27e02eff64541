package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.widget.SearchTextListener;

class CountryCodeSearchListener implements SearchTextListener {
  final CountryCodeSelectActivity activity;

  CountryCodeSearchListener(CountryCodeSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSubmit(String text) {
    // Submit does nothing; filtering already happens on every text change.
    return false;
  }

  @Override
  public void onTextChange(String newText) {
    activity.filterCountries(newText);
  }
}
