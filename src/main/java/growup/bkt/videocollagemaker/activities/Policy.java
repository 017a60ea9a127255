/*
 * Shows a page bundled in the app assets in a full-screen WebView, with a loading dialog during
 * each page load; the header back closes the screen.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.databinding.PolicyBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class Policy extends BaseActivity {
    PolicyBinding binding;
    ProgressDialog progressDialog;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PolicyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView =  findViewById(R.id.web);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);

        binding.back.setOnClickListener(v -> {
                finish();
        });
        // The dialog is shown on every onPageStarted and dismissed on every onPageFinished, so
        // with this WebViewClient set it also covers links followed inside the WebView.
        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        webView.setWebViewClient(new WebViewClient(){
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
            webView.loadUrl("file:///android_asset/Growup index.html");
    }
}
