/*
 * Loads the country list asynchronously in onCreate and shows a spinner until the SDK answers. On
 * success the adapter gets the countries and the list replaces the spinner. On failure the spinner
 * hides and a toast shows the error, while the list stays hidden. The adapter calls
 * onCountrySelected, which hands the country to the listener before dismissing, so the caller
 * updates first.
 */
package com.symetix.vpn.proxy.master.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.symetix.vpn.proxy.master.adapter.RegionListAdapter;
import com.symetix.vpn.proxy.master.databinding.DialogRegionChooserBinding;

import java.util.List;

import unified.vpn.sdk.Country;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnSdk;

/**
 * Lists the countries that the VPN backend offers; choosing one hands it to the listener and closes.
 */
public class RegionChooserDialog extends Dialog implements RegionListAdapter.RegionListAdapterInterface {

    /**
     * Receives the tapped Country; VpnActivity stores its code for the next connect and shows its
     * name and flag.
     */
    public interface RegionChooserListener {
        void onRegionSelected(Country country);
    }

    private final RegionChooserListener listener;
    private DialogRegionChooserBinding binding;

    public RegionChooserDialog(@NonNull Context context, RegionChooserListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRegionChooserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter gets this dialog as its callback interface, so row taps arrive at
        // onCountrySelected and dismissDialog.
        RegionListAdapter adapter = new RegionListAdapter(this, getContext());
        binding.regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.regionsRecyclerView.setAdapter(adapter);
        binding.regionsProgress.setVisibility(View.VISIBLE);
        // The list stays GONE until the countries arrive, so an empty list is never shown while
        // loading, nor after a failure.
        binding.regionsRecyclerView.setVisibility(View.GONE);
        VpnSdk.getInstance().countries(new VpnSdk.Callback<List<Country>>() {
            @Override
            public void success(List<Country> countries) {
                binding.regionsProgress.setVisibility(View.GONE);
                binding.regionsRecyclerView.setVisibility(View.VISIBLE);
                adapter.setRegions(countries);
            }

            @Override
            public void failure(VpnException e) {
                binding.regionsProgress.setVisibility(View.GONE);
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCountrySelected(Country country) {
        listener.onRegionSelected(country);
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
