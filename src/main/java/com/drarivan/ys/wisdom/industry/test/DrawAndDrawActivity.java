/*
 * Activity that only inflates the activity_draw_and_draw layout when created, adding no behaviour
 * of its own.
 */
package com.drarivan.ys.wisdom.industry.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drarivan.ys.wisdom.industry.R;

public class DrawAndDrawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_and_draw);
    }
}
