/*
 * A Dialog themed with R.style.AppThemeG whose only content is the dialog_resume_loading layout,
 * set in onCreate along with a debug log line; it keeps no state or logic of its own.
 */
package com.symetix.vpn.proxy.master.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.symetix.vpn.proxy.master.R;

public class ResumeLoadingDialog extends Dialog {
    public ResumeLoadingDialog(@NonNull Context context) {
        super(context,R.style.AppThemeG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_loading);
        Log.d("Dialog", "onCreate: this");
    }
}
