/*
 * Shows the player match list layout without loading any data or wiring any views.
 */
package com.ixrevik.activity.match;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixrevik.R;

public class PlayerMatchListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_match_list);
    }

}
