/*
 * Shows an HTML page bundled in the app's assets in a full-screen WebView. A WebViewClient shows a
 * "Loading..." progress dialog when each page starts and dismisses it when that page finishes.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import growup.bkt.videocollagemaker.R;

public class GROWUP_Policy extends Activity {


    WebView webView;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy);
        // The fullscreen flag is added after setContentView and hides the status bar for this
        // window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = findViewById(R.id.web);
        progressDialog = new ProgressDialog(GROWUP_Policy.this);
        progressDialog.setMessage("Loading...");

        // The client is set before loadUrl so the first page's start and finish callbacks already
        // reach the dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }


        });
        // The android_asset file URL reads from the app's assets folder, and the file name there
        // contains a space.
        webView.loadUrl("file:///android_asset/Growup index.html");


    }


}
