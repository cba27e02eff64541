/*
 * Callback contract that hands the chosen Gender to onAccountSelected.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.enums.Gender;

public interface AccountSelectionListener {

    void onAccountSelected(Gender gender);

}
