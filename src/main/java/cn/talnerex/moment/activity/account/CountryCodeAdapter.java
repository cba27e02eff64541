/*
 * Lays out each country row of an alphabetic index: a letter header appears only where a firstKey
 * group begins, the divider hides where a group ends, and the name splits into two lines.
 */
package cn.talnerex.moment.activity.account;

import android.content.Context;

import cn.talnerex.moment.R;
import cn.talnerex.moment.model.CountryItem;
import cn.talnerex.moment.view.adapter.SparseArrayViewHolder;

class CountryCodeAdapter extends CountryCodeBaseAdapter {

  final CountryCodeSelectActivity activity;
  CountryCodeAdapter(CountryCodeSelectActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected void bindViewHolder(SparseArrayViewHolder holder, int position, CountryItem item) {

    // Row 0 always shows its header; later rows show it only when firstKey differs from the
    // previous row, so keys A, A, B get headers on rows 0 and 2.
    if (position > 0) {
      CountryItem previous = getItem(position - 1);
      if (previous.firstKey == item.firstKey) {
        holder.setVisible(R.id.tv_hash, false);
      } else {
        holder.setVisible(R.id.tv_hash, true);
        holder.setText2(R.id.tv_hash, item.firstKey + "");
      }
    } else {
      holder.setVisible(R.id.tv_hash, true);
      holder.setText2(R.id.tv_hash, item.firstKey + "");
    }
    // The divider hides when the next row starts a new key, but the very last row keeps it.
    if (position < getCount() - 1) {
      CountryItem after = getItem(position + 1);
      if (after.firstKey != item.firstKey) {
        holder.setVisible(R.id.v_bottom_line, false);
      } else {
        holder.setVisible(R.id.v_bottom_line, true);
      }
    } else {
      holder.setVisible(R.id.v_bottom_line, true);
    }


    String mainStr;
    String subStr;
    // Splitting at the first '(' keeps the bracket on the second line: "Name(Alt)" gives "Name"
    // and "(Alt)"; with no bracket the second line is empty.
    int index = item.countryName.indexOf("(");
    if (index != -1) {
      mainStr = item.countryName.substring(0, index);
      subStr = item.countryName.substring(index);
    } else {
      mainStr = item.countryName;
      subStr = "";
    }
    holder.setText2(R.id.tv_country, mainStr);
    holder.setText2(R.id.tv_country_en, subStr);

  }
}
