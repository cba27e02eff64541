// Stand-in: the shortened name com.a.b.a.i for com.google.i18n.phonenumbers.PhoneNumberUtil
// (com.googlecode.libphonenumber:libphonenumber 8.13.52); it holds the library's instance and hands each
// call on to it: a() is getInstance(), b(int) getRegionCodeForCountryCode, a(..) parse, b(..) isValidNumber.
package com.a.b.a;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class i {
    private static i instance;

    private final PhoneNumberUtil util;

    private i(PhoneNumberUtil util) {
        this.util = util;
    }

    public static synchronized i a() {
        if (instance == null) {
            instance = new i(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public String b(int countryCallingCode) {
        return util.getRegionCodeForCountryCode(countryCallingCode);
    }

    public Phonenumber.PhoneNumber a(CharSequence numberToParse, String defaultRegion) throws NumberParseException {
        return util.parse(numberToParse, defaultRegion);
    }

    public boolean b(Phonenumber.PhoneNumber number) {
        return util.isValidNumber(number);
    }
}
