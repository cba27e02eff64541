/*
 * Filters the country list on every text change through filterCountries; onSubmit returns false
 * without doing anything.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.widget.TextSubmitListener;

class CountryCodeSearchListener implements TextSubmitListener {
  final CountryCodeSelectActivity activity;

  CountryCodeSearchListener(CountryCodeSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSubmit(String text) {
    return false;
  }

  @Override
  public void onTextChange(String newText) {
    activity.filterCountries(newText);
  }
}
