/*
 * Supplies a spinner with country rows, each a flag image and a white name. The closed spinner and
 * the open drop-down rows use two different layouts. A country chosen through selectCountry is
 * stored as a pending name and code. The next getView call shows that country instead of the row
 * at its position, then clears the pending name so later calls fall back to the list.
 */
package minh095.vocabulary.toeicpractice.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import java.util.List;

import minh095.vocabulary.toeicpractice.R;

public class CountryAdapter extends ArrayAdapter {

    /**
     * The same list object handed to the superclass; getCount, getItem and selectCountry all read
     * this one.
     */
    private List<Country> countries;
    private Context context;
    /**
     * Set by selectCountry and consumed by the next getView; an empty or blank value means nothing
     * is pending.
     */
    private String pendingName;
    private String pendingCode;

    public CountryAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.context = context;
        this.countries = objects;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        return getCountry(i);
    }

    public Country getCountry(int i) {
        return countries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    /*
     * Remembers the given country so the next getView shows it,
     * and returns its index in the list.
     */
    public int selectCountry(Country country) {
        pendingName = country.name;
        pendingCode = country.countryCode;

        // indexOf goes through Country.equals, so a different object with equal name, translation
        // and code still matches; it returns -1 when none does, and the pending values stay set
        // either way.
        return countries.indexOf(country);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view may be passed in, so every field below is set again on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_menu, viewGroup, false);
        }

        TextView nameView = view.findViewById(R.id.text1);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
        Country c = getCountry(i);

        FlagImageView imageView = view.findViewById(R.id.flagView);

        //If a country was selected, show it once.
        if (pendingName != null && !pendingName.isEmpty() && pendingName.trim().length() > 0) {
            nameView.setText(pendingName);
            imageView.setCountryCode(pendingCode);
            // Clearing to empty makes the check above fail next time, so the pending country is
            // shown once; pendingCode is left as is but is only read together with a non-blank
            // name.
            pendingName = "";
        } else {
            imageView.setCountryCode(c.countryCode);
            nameView.setText(c.name);
        }

        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call rather than reusing the passed view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, viewGroup, false);

        TextView nameView = view.findViewById(R.id.text1);
        Country c = getCountry(i);

        nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
        nameView.setText(c.name);

        FlagImageView imageView = view.findViewById(R.id.flagView);
        imageView.setCountryCode(c.countryCode);

        return view;
    }

    public static class Country {
        String name;
        String translation;
        String countryCode;

        public void setName(String name) {
            this.name = name;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Country)) return false;

            Country o = (Country) other;
            // All three fields must match, which decides what selectCountry's indexOf finds.
            return o.name.equals(name) && o.translation.equals(translation) && o.countryCode.equals(countryCode);
        }
    }
}
