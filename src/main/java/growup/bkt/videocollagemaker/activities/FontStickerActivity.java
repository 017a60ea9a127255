/*
 * Collects a text, a font and a colour for a text sticker and returns them to the calling activity
 * as a result. FontsAdapter reports taps through onFontClick, which previews the typeface on the
 * input and remembers its path. The colour picker updates selectedFontColor and the input's text
 * colour. option packs the current text, colour and font path into the result Intent, so the
 * caller gets whatever is chosen at the moment of the tap.
 */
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

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.FontsAdapter;
import growup.bkt.videocollagemaker.utils.GridListDecorator;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Text sticker screen: the user types a text, picks a font and a colour, and the result goes back
 * to the caller as "stickerText", "fontColor" and "fontPath". The layout wires back, option and
 * showColorFrag through android:onClick.
 */
public class FontStickerActivity extends BaseActivity implements FontsAdapter.FontClickListener {


    RecyclerView fontRecyclerView;
    FontsAdapter fontsAdapter;
    EditText userText;
    ImageView colorButton;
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
        setContentView(R.layout.activity_font_sticker);
        userText = findViewById(R.id.stickerText);
        fontRecyclerView = findViewById(R.id.fontRecyclerView);
        colorButton = findViewById(R.id.colorButton);

        init();
        setSize();
    }

    private void setSize() {

        HelperResizer.setSize(colorButton, 676, 150, true);
        HelperResizer.setSize(userText, 974, 100, true);
        HelperResizer.setMargins(colorButton, 0, 0, 0, 80);

    }

    private void init() {
        // The adapter gets this activity as its FontClickListener, so font taps arrive in
        // onFontClick.
        fontsAdapter = new FontsAdapter(context, this);
        fontRecyclerView.setAdapter(fontsAdapter);
        fontRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The 3 here matches the GridLayoutManager span count.
        fontRecyclerView.addItemDecoration(new GridListDecorator(3, 44, true));
    }

    /**
     * Leaves the way the system back key does; no result is set here.
     */
    public void back(View view) {
        onBackPressed();
    }

    public void option(View view) {

        final String userTextString = userText.getText().toString().trim();

        // Input is trimmed, so whitespace-only text is rejected with a toast.
        if (!userTextString.equals("")) {
            Intent intent = new Intent();
            // The caller reads these three keys. fontColor is an ARGB int and stays white unless
            // the picker changed it.
            intent.putExtra("stickerText", userTextString);
            intent.putExtra("fontColor", selectedFontColor);
            intent.putExtra("fontPath", selectedFontPath);
            setResult(RESULT_OK, intent);
            finish();
        } else
            Toast.makeText(context, "Please enter text", Toast.LENGTH_SHORT).show();

    }

    // set text color
    public void showColorFrag(View view) {
        // The picker opens at the current colour, so reopening it starts from the last pick.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, selectedFontColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Cancel keeps the previous colour; OK also recolours the text being typed.
                selectedFontColor = color;
                // Recolouring the input lets the user preview the sticker colour before
                // confirming.
                userText.setTextColor(selectedFontColor);
            }
        });
        dialog.show();
    }

    @Override
    public void onFontClick(Typeface font, String path) {
        // Only the path is kept for the result; the Typeface itself is used just to preview on the
        // input.
        selectedFontPath = path;
        userText.setTypeface(font);
    }
}
