/*
 * Lifecycle and result hooks that HuoUnionHelper forwards from the game activity to the channel.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

public interface IActivityListener {
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    // true when the channel takes the back key itself
    boolean onBackPressed();

    /**
     * Receives every activity result, whatever its request code.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
