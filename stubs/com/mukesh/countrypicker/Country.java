// Stand-in for com.mukesh.countrypicker.Country (country picker library, not served in a version the
// code fits): the countries of java.util.Locale's ISO list with their English names. The stand-in has
// no dial codes and one plain flag for every country.
package com.mukesh.countrypicker;

import com.ralneno.eventee.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Country {

    private static List<Country> all;

    private final String code;
    private final String name;

    private Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** Every country, sorted by name. */
    static synchronized List<Country> getAllCountries() {
        if (all == null) {
            List<Country> countries = new ArrayList<>();
            for (String iso : Locale.getISOCountries()) {
                countries.add(new Country(iso, new Locale("", iso).getDisplayCountry(Locale.ENGLISH)));
            }
            Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
            all = Collections.unmodifiableList(countries);
        }
        return all;
    }

    /** The country with this two-letter ISO code (any case), or null. */
    public static Country getCountryByISO(String countryIsoCode) {
        for (Country country : getAllCountries()) {
            if (country.code.equalsIgnoreCase(countryIsoCode)) {
                return country;
            }
        }
        return null;
    }

    String getCode() {
        return code;
    }

    String getName() {
        return name;
    }

    /** The flag's drawable resource. */
    public int getFlag() {
        return R.drawable.country_picker_flag_stub;
    }

    /** The name, which is what the picker's list shows and filters on. */
    @Override
    public String toString() {
        return name;
    }
}
