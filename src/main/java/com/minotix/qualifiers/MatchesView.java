/*
 * Matches tab for one zone, paged with a `ViewPager` whose adapter and date label are handed to
 * `AsyncMatchCallService`. `onCreate` builds the views first, then starts the service only if the
 * shared call-service flag is set and a network is connected. After starting it, the flag is
 * cleared. The refresh button starts the service again. The date label is saved to and restored
 * from instance state, and a progress dialog with id `WAITING` closes the activity if cancelled.
 */
package com.minotix.qualifiers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.minotix.qualifiers.adapter.MatchFragmentAdapter;
import com.minotix.qualifiers.listeners.PagerListener;
import com.minotix.qualifiers.service.AsyncMatchCallService;
import com.minotix.qualifiers.util.CallServiceSingletonFlag;
import com.minotix.qualifiers.util.Constants;
import com.minotix.qualifiers.util.IntentConstants;

public class MatchesView extends FragmentActivity implements View.OnClickListener {

    public static int NUM_ITEMS = 0;

    /**
     * Static, so it is shared by every instance and overwritten on each `onCreate`.
     */
    private static int zoneId;

    private MatchFragmentAdapter mAdapter;
    private ViewPager mPager;

    private TextView zoneText;
    private TextView matchDateText;
    private TextView slideText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matches);
        getBundleData();
        // Must precede `callService`, which passes `mAdapter`, `matchDateText` and `mPager` set
        // here.
        initGUI();

        if (CallServiceSingletonFlag.getInstance().isCallServiceFlag()) {
            if (haveInternet()) {
                callService();
                // Cleared right after the asynchronous call starts, not when it completes. Without
                // a connection the flag stays set, so the next creation tries again.
                CallServiceSingletonFlag.getInstance().setCallServiceFlag(false);
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("Errores", "Pause: " + matchDateText.getText().toString());
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Errores", "Resume: " + matchDateText.getText().toString());
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Forwards back to the hosting tab activity, which resets its saved tab index, before
            // the normal back handling. This assumes the activity runs inside a parent.
            getParent().onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getBundleData() {
        zoneId = getIntent().getExtras().getInt(IntentConstants.ZONE);
    }

    private void callService() {
        // A new task object is built for each call, including each refresh.
        AsyncMatchCallService serviceMatch = new AsyncMatchCallService(MatchesView.this, mAdapter, zoneId, matchDateText, mPager);

        serviceMatch.execute();
    }

    private void initGUI() {
        mAdapter = new MatchFragmentAdapter(getSupportFragmentManager());

        mPager = (ViewPager) findViewById(R.id.matchesPager);
        mPager.setAdapter(mAdapter);

        zoneText = (TextView) findViewById(R.id.zoneText);
        String[] zonesVec = getResources().getStringArray(R.array.zonesSP);

        // `zoneId` is 1-based: zone 1 reads `zonesVec[0]`. A 0 from a missing extra would throw
        // `ArrayIndexOutOfBoundsException`.
        zoneText.setText(zonesVec[zoneId - 1]);

        // Stores the zone name in the singleton, where `DetailMatchView` later reads it.
        CallServiceSingletonFlag.getInstance().setZoneSelected(zonesVec[zoneId - 1]);

        matchDateText = (TextView) findViewById(R.id.matchDate);
        // The listener holds the date label, which it receives to reflect page changes.
        PagerListener pagerListener = new PagerListener(matchDateText);

        mPager.setOnPageChangeListener(pagerListener);

        ImageButton refreshBtn = (ImageButton) findViewById(R.id.mRefreshBtn);
        refreshBtn.setOnClickListener(this);

        slideText = (TextView) findViewById(R.id.textSlide);
        slideText.setText(R.string.slideSP);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog progressDialog = new ProgressDialog(this);

        // Only id WAITING is configured; other ids get a bare ProgressDialog. Cancelling the
        // loading dialog closes this activity.
        switch (id) {
        case Constants.WAITING:
            progressDialog.setTitle("");
            progressDialog.setMessage(getResources().getString(R.string.loadingSP));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Closing the activity is the only effect of cancelling the dialog.
                    finish();
                }
            });
            break;
        }

        return progressDialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // saving the text in dateText to outState
        // with key "dateText".
        outState.putString(IntentConstants.MATCH_STATE_DATE_TEXT, matchDateText.getText().toString());
        // call superclass to save any view hierarchy
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after `onCreate`, so the saved date text replaces whatever the label held at that
     * point.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        // call the superclass to restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        // restore the text in dateText
        matchDateText.setText(savedInstanceState.getString(IntentConstants.MATCH_STATE_DATE_TEXT));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mRefreshBtn:
            if (haveInternet()) {
                // Moves to page index 2 before refreshing, but only when the pager already has
                // child views.
                if (mPager.getChildCount() > 0)
                    mPager.setCurrentItem(2);
                callService();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.noInternet), Toast.LENGTH_LONG).show();
            }
            break;
        }
    }

    /**
     * Reports true only when an active network exists and is connected; a null `NetworkInfo` means
     * no active network.
     */
    private boolean haveInternet() {
        boolean result = false;
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
