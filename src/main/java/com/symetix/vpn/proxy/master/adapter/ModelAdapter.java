/*
 * Binds a list of Model entries into checkbox rows, each with a name and an icon loaded through
 * Glide. It also keeps a JSON array of the checked rows' package strings in the "USER"
 * SharedPreferences under the key "Set". Every checkbox click reloads that array into apps, adds
 * or removes the clicked row's package, sets the Model's selected flag and saves the array back.
 * The preferences handle is set in onCreateViewHolder, which RecyclerView runs for a holder before
 * binding it.
 */
package com.symetix.vpn.proxy.master.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.vpn.proxy.master.R;
import com.symetix.vpn.proxy.master.model.Model;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so selected flags written by clicks land in the caller's
     * Model objects.
     */
    public ArrayList<Model> item_list;
    Context mContext;
    /**
     * Working copy of the saved list; when the stored string is empty, a click keeps its previous
     * contents instead of clearing it.
     */
    List<String> apps = new ArrayList<>();
    SharedPreferences sharedPreferences;

    public ModelAdapter(ArrayList<Model> items_list, Context mContext) {
        this.item_list = items_list;
        this.mContext = mContext;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item, null);
        sharedPreferences = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        viewHolder.item_name.setText(item_list.get(position).getItemName());
        viewHolder.chkSelected.setChecked(item_list.get(position).isSelected());
        Glide.with(mContext).load(item_list.get(position).getIcon()).into(viewHolder.iv_icon);
        // The checkbox carries its Model so the click handler can read it back from the clicked
        // view.
        viewHolder.chkSelected.setTag(item_list.get(position));

        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Gson gson = new Gson();

                String listString = sharedPreferences.getString("Set", "");
                if (listString.isEmpty()) {
                    Log.d("merilist", "khali hai");
                } else {
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    apps = gson.fromJson(listString, type);
                }

                CheckBox cb = (CheckBox) v;
                Model contact = (Model) cb.getTag();
                contact.setSelected(cb.isChecked());
                item_list.get(position).setSelected(cb.isChecked());
                // Example: with [a] saved, checking row b gives [a, b]; unchecking a afterwards
                // removes its first equal entry and leaves [b].
                if (item_list.get(position).isSelected()) {
                    apps.add(item_list.get(position).getPackages());

                } else {
                    apps.remove(item_list.get(position).getPackages());
                }

                Log.d("merilist", apps.toString());

                // Persist the selected package names as JSON
                String myJson = new Gson().toJson(apps);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // next click's getString already sees this list.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Set", myJson);
                editor.apply();

            }
        });
    }

    @Override
    public int getItemCount() {
        return item_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView item_name;
        public ImageView iv_icon;
        public CheckBox chkSelected;

        public ViewHolder(View view) {
            super(view);
            item_name = view.findViewById(R.id.txt_Name);
            iv_icon = view.findViewById(R.id.ivIcon);
            chkSelected = view.findViewById(R.id.chk_selected);

        }
    }
}
