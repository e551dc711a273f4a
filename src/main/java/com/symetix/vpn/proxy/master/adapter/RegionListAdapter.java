/*
 * Shows Country entries from unified.vpn.sdk as rows with a localized country name and a flag
 * drawable. A tapped row's Country goes to the RegionListAdapterInterface given at construction.
 * The list stays null and the adapter empty until setRegions supplies a copy and triggers a full
 * rebind.
 */
package com.symetix.vpn.proxy.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.vpn.proxy.master.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unified.vpn.sdk.Country;

/**
 * This class is used as interactor to display and change VPN servers
 */
public class RegionListAdapter

        extends RecyclerView.Adapter<RegionListAdapter.ViewHolder> {

    /**
     * Null until setRegions runs; getItemCount reports 0 while it is null, so onBindViewHolder
     * never reads it in that state.
     */
    private List<Country> regions;
    private RegionListAdapterInterface listAdapterInterface;
    private Context mContext;


    public RegionListAdapter(RegionListAdapterInterface listAdapterInterface, Context mContext) {
        this.listAdapterInterface = listAdapterInterface;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.region_list_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries with no country code get a blank title and a hidden flag, and any click listener
        // left from a recycled row is removed.
        if (regions.get(position).getCountry() != null) {
            // An empty language plus the country code makes getDisplayCountry return the country's
            // name in the default locale, e.g. "DE" gives "Germany" for an English locale.
            Locale locale = new Locale("", regions.get(position).getCountry());
            holder.regionTitle.setText(locale.getDisplayCountry());
            // The flag must be a drawable named exactly like the country code and is looked up by
            // name at runtime, e.g. code "us" needs R.drawable.us.
            holder.countryIv.setImageResource(mContext.getResources().getIdentifier(regions.get(position).getCountry(), "drawable", mContext.getPackageName()));
            holder.countryIv.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not captured at bind time, so a
                            // row that moved after binding still reports its current entry.
                            listAdapterInterface.onCountrySelected(regions.get(holder.getAdapterPosition()));

                        }
                    });
        } else {
            holder.regionTitle.setText("");
            holder.itemView.setOnClickListener(null);
            // A recycled holder that later binds a country shows its flag again (above).
            holder.countryIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        return regions != null ? regions.size() : 0;
    }


    public void setRegions(List<Country> regions) {
        // Copying into a new list means later edits to the caller's list do not change the rows; a
        // null argument throws at addAll.
        this.regions = new ArrayList<>();
        this.regions.addAll(regions);
        notifyDataSetChanged();
    }

    /**
     * Only onCountrySelected is called from this adapter; dismissDialog is never invoked here.
     */
    public interface RegionListAdapterInterface {
        void onCountrySelected(Country country);

        void dismissDialog();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView regionTitle;
        ImageView countryIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            regionTitle = itemView.findViewById(R.id.region_title);
            countryIv = itemView.findViewById(R.id.countryIv);
        }
    }

}
