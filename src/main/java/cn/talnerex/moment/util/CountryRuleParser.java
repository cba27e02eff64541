/*
 * Loads the country phone rules from the raw resource countryrules into a list of CountryRules
 * models. loadCountryRules only builds the f.c_2 around a CountryRuleSubscriber; parsing happens
 * later, when that subscriber's a(...) calls parseCountryRules on whatever thread runs it.
 * parseCountryRules walks the XML once. It creates a model at each CountryRule start tag, fills it
 * from that rule's child tags and adds it to the list at the matching end tag.
 */
package cn.talnerex.moment.util;

import android.content.res.Resources;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.model.CountryRules;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CountryRuleParser {

    //parse the country_rules.xml and load countries' rules.
    public static f.c_2<List<CountryRules>> loadCountryRules() {
        // No XML is read here; the work waits until CountryRuleSubscriber.a runs.
        return f.c_2.a(new CountryRuleSubscriber());
    }
    
    static List<CountryRules> parseCountryRules() {
        List<CountryRules> countryList = new ArrayList<CountryRules>();
        // Child tags seen before the first CountryRule start tag are skipped, because this is
        // still null then.
        CountryRules country = null;
        XmlPullParser xmlParse;
        InputStream inputStream;
        Resources res = MomentApplication.getInstance().getResources();
        inputStream = res.openRawResource(R.raw.countryrules);
        try {
            xmlParse = XmlPullParserFactory.newInstance().newPullParser();
            xmlParse.setInput(inputStream, "utf-8");
            int eventType = xmlParse.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CountryRule".equals(xmlParse.getName())) {
                            country = new CountryRules(); //when start counting a country, new a model. 	

                            // The id is taken from the first attribute by position, not by name,
                            // so attribute order in the XML matters.
                            country.setCountryId(xmlParse.getAttributeValue(0)); //get the id attribute.

                        }
                        if ("CountryExpress".equals(xmlParse.getName())) {
                            if (country != null) {
                                // nextText reads the element's text and leaves the parser on that
                                // element's end tag, so the next() at the loop end moves past it.
                                country.setRuleExpress(xmlParse.nextText()); //get the rule.
                            }
                        }
                        if ("PhoneLength".equals(xmlParse.getName())) {
                            if (country != null) {
                                // A non-numeric length throws NumberFormatException, which the
                                // catch below turns into a null result for the whole list.
                                country.setPhoneLength(Integer
                                        .parseInt(xmlParse.nextText())); //get the phone number length.
                            }
                        }
                        if ("CountryName".equals(xmlParse.getName())) {
                            if (country != null) {
                                country.setCountryName(xmlParse.nextText()); //get the country name.
                            }
                        }
                        if ("searchKey".equals(xmlParse.getName())) {
                            if (country != null) {
                                country.setSearchKey(xmlParse.nextText());
                            }
                        }
                        if ("CountryCode".equals(xmlParse.getName())) {
                            if (country != null) {
                                country.setCountryCode(xmlParse.nextText()); //get the country's phone number head number.
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if("CountryRule".equals(xmlParse.getName()))
                        {
                                                    // A missing searchKey is built from the name and the
                                                    // code; for example, name "Japan" with code "81"
                                                    // gives "Japan(+81)".
                                                    if (country != null && country.getSearchKey() == null) {
                                                        country.setSearchKey(country.getCountryName() + 
                                                        "(+" + country.getCountryCode() + ")");
                                                    }
                                                    countryList.add(country);
                        }
                        break;
                }
                eventType = xmlParse.next();
            }
        } catch (Exception e) {
            // On any failure the caller gets null, not the rules parsed so far, so callers must
            // check for null.
            e.printStackTrace();
            countryList = null;
        }
        return countryList;
    }
}
