/*
 * Butter Knife debounced click handler that routes clicks to
 * ForgetPasswordActivity.onCountryCodeClick. DebouncingOnClickListener calls doClick and
 * suppresses rapid repeat clicks.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    CountryCodeClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCountryCodeClick();
    }
}
