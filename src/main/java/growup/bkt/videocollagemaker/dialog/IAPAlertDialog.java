/*
 * Shows a dialog over a transparent window that the back key cannot close. Its views are sized and
 * given margins through `HelperResizer`, and a tap on the `delete` view is forwarded to a
 * caller-supplied `Callback`. Callers are expected to open it with `show(Callback)`, so that
 * `callback` is set before the user can tap `delete`.
 */
package growup.bkt.videocollagemaker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.databinding.IapAlertDialogLayoutBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class IAPAlertDialog extends Dialog {
    public IapAlertDialogLayoutBinding binding;
    public Callback callback;
    public Context context;

    public IAPAlertDialog(Context context) {
        // `Theme_Transparent` together with the transparent window background set in `onCreate`
        // leaves only the layout's own drawing visible.
        super(context, R.style.Theme_Transparent);
        this.context=context;
    }

    public interface Callback {
        void clClick();
    }

    /**
     * Stores the callback before calling `show()`, because the delete click reads the field when
     * tapped. A plain `show()` leaves whatever value was stored before.
     */
    public void show(Callback callback){
        this.callback=callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // `binding` exists only from the first `onCreate` on; before that, `initUI` and every
        // click listener would find it null.
        binding=IapAlertDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This stops the framework's own outside-touch cancel; closing on a tap outside the card
        // is handled by the `mainRl` listener in `initUI` instead.
        setCanceledOnTouchOutside(false);
        // Consume every key event, so the back key cannot dismiss the dialog
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        initUI();
    }

    private void initUI() {
        HelperResizer.setSize(binding.centerRl,834,1074,true);
        HelperResizer.setSize(binding.close,70,70,true);
        HelperResizer.setSize(binding.logo,330,330,true);
        HelperResizer.setSize(binding.delete,594,135,true);
        HelperResizer.setMargins(binding.close,30,30,30,30);
        // Tapping the full-screen background dismisses the dialog.
        binding.mainRl.setOnClickListener(view -> {
            dismiss();
        });
        // The empty listener makes `centerRl` consume its own taps, so taps inside the card do not
        // reach `mainRl` and do not dismiss the dialog.
        binding.centerRl.setOnClickListener(v->{});
        binding.close.setOnClickListener(view -> {
            dismiss();
        });
        binding.delete.setOnClickListener(view -> {
            // The dialog is not dismissed here; whether it closes after a delete tap is left to
            // the callback.
            callback.clClick();
        });
    }


}
