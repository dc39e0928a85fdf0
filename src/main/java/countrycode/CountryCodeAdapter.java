/*
 * Supplies countries to a spinner-style widget. The closed view shows only the country's flag,
 * while each dropdown row shows the flag, the name and the dial code. Dropdown rows reuse their
 * inflated layouts through a view holder stored in the view's tag.
 */
package countrycode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Country;

/**
 * Country list adapter
 */
public class CountryCodeAdapter extends ArrayAdapter<Country> {
    private LayoutInflater inflater;

    public CountryCodeAdapter(Context context) {
        // Resource id 0 is never used, because both row views are built by the overrides below.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    private int getFlagResId(Country country) {
        return country.getFlag();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        View view;
        final CountryViewHolder holder;

        // The three child views are looked up only for a freshly inflated row; a recycled row
        // takes them from its tag instead.
        if (cnvtView == null) {
            view = inflater.inflate(R.layout.item_country, prnt, false);

            holder = new CountryViewHolder();
            holder.flagView = (ImageView) view.findViewById(R.id.intl_phone_edit__country__item_image);
            holder.nameView = (TextView) view.findViewById(R.id.intl_phone_edit__country__item_name);
            holder.dialCodeView = (TextView) view.findViewById(R.id.intl_phone_edit__country__item_dialcode);
            view.setTag(holder);
        } else {
            view = cnvtView;
            holder = (CountryViewHolder) view.getTag();
        }

        Country country = getItem(position);
        holder.flagView.setImageResource(getFlagResId(country));
        holder.nameView.setText(country.getName());
        // A phone code of 1 is shown as +1.
        holder.dialCodeView.setText(String.format("+%s", country.getPhoneCode()));

        return view;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        Country country = getItem(position);
        View view;

        if (cnvtView == null) {
            // A bare ImageView is created in code, so the closed view carries no name or dial
            // code.
            view = new ImageView(getContext());
        } else {
            view = cnvtView;
        }

        ((ImageView) view).setImageResource(getFlagResId(country));
        return view;
    }

    private static class CountryViewHolder {
        public ImageView flagView;
        public TextView nameView;
        public TextView dialCodeView;
    }
}
