/*
 * Gates entry behind an image captcha: the user types the code shown and can ask for a new one. On
 * an exact match, the user goes on to either the web view or the home list, depending on the
 * stored package name and two web view flags. A wrong entry clears the input, draws a fresh code
 * and shows a toast, so each attempt is checked against a new image.
 */
package com.bramevia.telegra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.guide.BaseActivity;

import test.jinesh.captchaimageviewlib.CaptchaImageView;

public class CaptchaActivity extends BaseActivity {

    public CaptchaImageView captchaImage;
    public EditText captchaInput;
    public Button regenButton, submitButton;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        regenButton = (Button) findViewById(R.id.regen);
        captchaInput = (EditText) findViewById(R.id.captchaInput);
        submitButton = (Button) findViewById(R.id.submitButton);
        captchaImage = (CaptchaImageView) findViewById(R.id.image);
        captchaImage.setCaptchaType(3);

        regenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaImage.regenerate();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.equals makes the check exact and case-sensitive against the code
                // currently drawn.
                if (captchaInput.getText().toString().equals(captchaImage.getCaptchaCode())) {
                    String packageName = preferences.getString("package_name", "");
                    int enableWebViewMatchPackageName = preferences.getInt("enable_web_view_match_package_name", 0);
                    int enableWebViewMismatchPackageName = preferences.getInt("enable_web_view_mismatch_package_name", 0);

                    // These lines print the stored package name, the match flag and the result of
                    // each routing test to standard output before the decision is made.
                    System.out.println("WebView: "+packageName);
                    System.out.println("WebView: "+enableWebViewMatchPackageName);
                    System.out.println("WebView: "+((packageName.equals(getPackageName())) && enableWebViewMatchPackageName == 1));
                    System.out.println("WebView: "+((!packageName.equals(getPackageName())) && enableWebViewMismatchPackageName == 1));

                    Intent intent;
                    // The web view opens only when the stored package name matches this app and
                    // its match flag is 1, or differs and its mismatch flag is 1; a missing flag
                    // reads as 0, which leads to HomeActivity.
                    if(((packageName.equals(getPackageName())) && enableWebViewMatchPackageName == 1) ||
                            ((!packageName.equals(getPackageName())) && enableWebViewMismatchPackageName == 1)){
                        intent = new Intent(CaptchaActivity.this, WebViewActivity.class);
                    }else {
                        intent = new Intent(CaptchaActivity.this, HomeActivity.class);
                    }
                    startActivity(intent);
                    // finish removes the captcha from the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                } else {
                    // The old code is discarded together with the input, so a retry must match the
                    // newly drawn image.
                    captchaInput.setText("");
                    captchaImage.regenerate();
                    Toast.makeText(CaptchaActivity.this, "Not Matching", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
