/*
 * Holds one country entry in public fields with no accessors. It implements Serializable so it can
 * travel as a serialized value, and toString leaves out alias.
 */
package cn.talnerex.moment.model;

import java.io.Serializable;

public class CountryItem implements Serializable {
    public String countryId;
    public String countryName;
    public char firstKey;
    public String sortKey;
    public String alias;

    @Override
    public String toString() {
        return "CountryItem [countryId=" + countryId + ", countryName="
                + countryName + ", firstKey=" + firstKey + ", sortKey="
                + sortKey + "]";
    }

}
