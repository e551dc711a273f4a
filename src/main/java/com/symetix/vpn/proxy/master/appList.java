/*
 * Lets the user choose which installed non-system apps are proxied, stored as a JSON array of
 * package names under the "Set" key of the "USER" preferences. onCreate first saves an empty list,
 * then builds one Model per user app for the RecyclerView adapter. The select-all checkbox either
 * marks every row and saves all package names, or unmarks them and saves an empty list. The
 * connect button writes nothing; it only shows a notice and opens VpnActivity.
 */
package com.symetix.vpn.proxy.master;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.vpn.proxy.master.activity.VpnActivity;
import com.symetix.vpn.proxy.master.adapter.ModelAdapter;
import com.symetix.vpn.proxy.master.model.Model;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class appList extends AppCompatActivity {
    Button btnConnect;
    private CheckBox chk_select_all;
    private RecyclerView recyclerView;
    private ModelAdapter mAdapter;
    private ArrayList<Model> item_list = new ArrayList<Model>();
    SharedPreferences sharedPreferences;
    /**
     * Package names that mirror what was last saved under "Set"; clearProxylist empties it.
     */
    private List<String> apps = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        // The "USER" file and "Set" key must match wherever the proxied app list is read back.
        sharedPreferences = getSharedPreferences("USER", MODE_PRIVATE);

        // Must run after sharedPreferences is assigned. Each time this screen opens, the stored
        // list is reset to empty, so earlier choices do not carry over.
        clearProxylist();


        //Adapter Start
        recyclerView = findViewById(R.id.recycler_view);
        chk_select_all = findViewById(R.id.chk_select_all);
        // get all app package name
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);

        //convert packages to app info
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if (isSystemPackage(p)) {
                continue;
            }
            // app info
            String appName = p.applicationInfo.loadLabel(getPackageManager()).toString();
            Drawable icon = p.applicationInfo.loadIcon(getPackageManager());
            String packages = p.applicationInfo.packageName;
            // Every row starts unselected, which matches the empty list just saved.
            item_list.add(new Model(appName, icon, packages,false));
        }

        //set item to recycler view and apply click function
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModelAdapter(item_list, this);
        recyclerView.setAdapter(mAdapter);

        //Adapter End

        //select all item in recycler view using select all checkbox
        chk_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chk_select_all.isChecked()){
                    for (Model model:item_list){
                        model.setSelected(true);
                        // When select-all is unchecked, apps is emptied, so checking it again
                        // fills the list from scratch. Re-saving then stores exactly the current
                        // item_list packages.
                        apps.add(model.getPackages());

                    }
                    //save on shared
                    String json = new Gson().toJson(apps);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Set", json);
                    editor.apply();
                }else{
                    for (Model model:item_list){
                        model.setSelected(false);
                    }
                    clearProxylist();

                }
                // Forces every row to redraw so its checkbox shows the new selected state.
                mAdapter.notifyDataSetChanged();

            }
        });

        //connect button on click
        btnConnect = findViewById(R.id.btn_connect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(),"Saved proxied apps reconnect to apply",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(appList.this, VpnActivity.class);
                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from VpnActivity does
                // not return here.
                finish();
            }
        });
    }
    //Clear shared
    private void clearProxylist() {
        apps.clear();
        // An empty list serializes to "[]", so readers get a valid empty array rather than a
        // missing key.
        String json = new Gson().toJson(apps);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Set", json);
        editor.apply();
    }
    //Check if system package
    private boolean isSystemPackage(PackageInfo packageInfo) {
        // Tests the FLAG_SYSTEM bit in the flags bitmask. Any non-zero result means the bit is
        // set, so the package is excluded from the list.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }


}
