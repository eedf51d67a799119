/*
 * Hosts the app's fragments in one container. On launch it shows the start page, or, when the
 * intent carries SubList 1, it saves the category from Main_Cat and a list flag through
 * SharedPrefManager and then shows the category list. Pressing back asks for confirmation.
 * Choosing Yes, like a destroy that is not a configuration change, clears those stored values,
 * stops Services and ends the process.
 */
package com.belnetro.cg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.startapp.android.publish.StartAppSDK;

public class FrontPage extends Activity {


    /**
     * Read from the Main_Cat extra in onCreate and used only when the category list is shown.
     */
    private String cat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

        setContentView(R.layout.activity_front_screen);

       // Init runs before displayView, whose case 1 calls the manager's setters.
       SharedPrefManager.Init(this);
        Intent intent = getIntent();
        cat=intent.getStringExtra("Main_Cat");


        // A missing extra gives 0, so the start page is shown for any value other than 1.
        int subList=intent.getIntExtra("SubList",0);
        if(subList==1){
            displayView(1);
        }
        else {displayView(0);}

    }

    private void displayView(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StartUpPage();
                break;

            case 1:
                // The category and list flag are set and saved with StoreToPref before the
                // fragment is swapped in.
                SharedPrefManager.SetCategory(cat);
                SharedPrefManager.SetListValue(1);
                SharedPrefManager.StoreToPref();
                fragment = new CategoryOfKahaniya();
                break;


            default:
                break;
        }

        // Only positions 0 and 1 create a fragment; any other position leaves the container
        // unchanged.
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment).commit();
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back press, so the activity stays open unless Yes is chosen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder aback = new AlertDialog.Builder(this);
            aback.setTitle(" Do You Want to Exit ?");

            aback.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {


                    SharedPrefManager.SetCategory("");
                    SharedPrefManager.SetListValue(0);
                    SharedPrefManager.StoreToPref();

                    stopService(new Intent(FrontPage.this, Services.class));
                    android.os.Process.killProcess(android.os.Process.myPid());
                    FrontPage.this.finish();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            aback.create();
            aback.show();
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the activity, so the app goes on and nothing is reset.
        if (isChangingConfigurations()) {
            return;
        }

        // The same reset as the Yes button, so the stored category and flag are cleared whichever
        // other way the activity ends.
        SharedPrefManager.SetCategory("");
        SharedPrefManager.SetListValue(0);
        SharedPrefManager.StoreToPref();

        stopService(new Intent(FrontPage.this, Services.class));
        android.os.Process.killProcess(android.os.Process.myPid());
        FrontPage.this.finish();
    }

}
