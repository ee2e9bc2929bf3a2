/*
 * Displays a static intro layout; onCreate inflates it and then stores the activity in its context
 * field.
 */
package com.dravodor.mobile.activity.outer;

import android.content.Context;
import android.os.Bundle;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

public class FensavelIntroActivity extends BaseActivity {

    public Context context;

    /**
     * Called after setContentView; context stays null until then.
     */
    private void bindContext(){
        this.context = this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fensavel_intro);
        bindContext();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
