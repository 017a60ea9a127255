package growup.bkt.videocollagemaker.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_FontsAdapter;
import growup.bkt.videocollagemaker.utils.GROWUP_GridListDecorator;
import growup.bkt.videocollagemaker.utils.GROWUP_Helper;

import yuku.ambilwarna.AmbilWarnaDialog;

public class GROWUP_FontStickerActivity extends GROWUP_BaseActivity implements GROWUP_FontsAdapter.FontClickListener {


    RecyclerView fontRecyclerView;
    GROWUP_FontsAdapter fontsAdapter;
    EditText userText;
    ImageView colorButton, linearView;
    InterstitialAd interstitialAd;
    /**
     * Stays null until a font is tapped, so the fontPath extra can be null.
     */
    String selectedFontPath;
    /**
     * Also the starting colour offered by the colour picker.
     */
    int selectedFontColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growup_activity_font_sticker);
        // Started before the views are set up so the ad can load while the user types; option
        // shows it only if it has loaded by then.
        loadInterstitial();
        userText = findViewById(R.id.stickerText);
        fontRecyclerView = findViewById(R.id.fontRecyclerView);
        colorButton = findViewById(R.id.colorButton);
        linearView = findViewById(R.id.linearView);

        setHeader("Text Sticker");
        changeOptionButton(R.drawable.done_button);
        init();
        setSize();
    }

    private void setSize() {

        GROWUP_Helper.setSize(colorButton, 676, 150, true);
        GROWUP_Helper.setSize(userText, 974, 100, true);
        GROWUP_Helper.setMargin(colorButton, 0, 0, 0, 80);

    }

    private void init() {
        fontsAdapter = new GROWUP_FontsAdapter(context, this);
        fontRecyclerView.setAdapter(fontsAdapter);
        fontRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The 3 here matches the GridLayoutManager span count.
        fontRecyclerView.addItemDecoration(new GROWUP_GridListDecorator(3, 44, true));
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }

    public void option(View view) {

        final String userTextString = userText.getText().toString().trim();

        // Input is trimmed, so whitespace-only text is rejected with a toast.
        if (!userTextString.equals("")) {
            if (interstitialAd.isLoaded()) {
                // The result is set only once the ad closes, so the caller gets it after the ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent();
                        // The same three extras are put in the no-ad branch below; keep the keys
                        // identical in both.
                        intent.putExtra("stickerText", userTextString);
                        intent.putExtra("fontColor", selectedFontColor);
                        intent.putExtra("fontPath", selectedFontPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                interstitialAd.show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("stickerText", userTextString);
                intent.putExtra("fontColor", selectedFontColor);
                intent.putExtra("fontPath", selectedFontPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else
            Toast.makeText(context, "Please enter text", Toast.LENGTH_SHORT).show();

    }

    // set text color
    public void showColorFrag(View view) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, selectedFontColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Cancel keeps the previous colour; OK also recolours the text being typed.
                selectedFontColor = color;
                userText.setTextColor(selectedFontColor);
            }
        });
        dialog.show();
    }

    @Override
    public void onFontClick(Typeface font, String path) {
        selectedFontPath = path;
        userText.setTypeface(font);
    }

    private void loadInterstitial() {
        // Create an ad request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_fontsticker_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
}
