/*
 * A collage editor: the user picks photos and videos for the cells of a chosen grid, decorates the
 * frame with stickers, text, a watermark, a background, margins, rounded corners, paint and music,
 * and exports either a PNG snapshot or an MP4 built with FFmpeg. The slot index in selectedLayout
 * is set by a cell tap or long press before each picker opens, and every pick result lands in that
 * slot. The paths map is the record that survives a ratio change; onRatioClick re-inflates the
 * frame and rebuilds every media view from it. allViews, addedVideoViews and hasChild track the
 * live views per slot. Video export flattens the non-video layers into three PNGs and places each
 * video on them with a filter graph built from on-screen view geometry.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.BackgroundAdapter;
import growup.bkt.videocollagemaker.adapters.RatioAdapter;
import growup.bkt.videocollagemaker.adapters.StickerAdapter;
import growup.bkt.videocollagemaker.adapters.WaterMarkAdapter;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityCollageBinding;
import growup.bkt.videocollagemaker.databinding.AddMediaDialogBinding;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.models.SelectedItemModel;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.drawing.PixelPaintView;
import growup.bkt.videocollagemaker.utils.touchGestures.MultiTouchListener;
import growup.bkt.videocollagemaker.views.DragHandleView;
import growup.bkt.videocollagemaker.views.HandleImageView;
import growup.bkt.videocollagemaker.views.scalablevideoview.ScalableType;
import growup.bkt.videocollagemaker.views.scalablevideoview.ScalableVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import yuku.ambilwarna.AmbilWarnaDialog;

import static growup.bkt.videocollagemaker.utils.Helper.generateAssetBitmap;
import static growup.bkt.videocollagemaker.utils.Helper.getSaveFormatDate;
import static growup.bkt.videocollagemaker.utils.Helper.listAssetFolders;
import static growup.bkt.videocollagemaker.utils.HelperResizer.getheightandwidth;
import static growup.bkt.videocollagemaker.utils.HelperResizer.setSize;
import static growup.bkt.videocollagemaker.utils.HelperResizer.setWidth;

/**
 * The activity is its own listener for the sticker, ratio, background and watermark adapters,
 * which call back into onStickerClick, onRatioClick, onBackgroundClick and onWaterMarkClick; the
 * click and seek bar interface methods it implements are left empty.
 */
public class CollageActivity extends BaseActivity implements StickerAdapter.StickerClickEventListener,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, RatioAdapter.RatioClickEventListener,
        BackgroundAdapter.BackgroundClickEventListener, WaterMarkAdapter.WaterMarkClickListener, View.OnLongClickListener {
    public static final String TAG = "CollageActivity";
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell an
     * image, video, music or text sticker result apart.
     */
    public static final int PICK_IMAGE = 101;
    public static final int PICK_VIDEO = 102;
    private static final int PICK_MUSIC = 103;
    final int TEXT_STICKER_REQUEST = 105;
    /**
     * Filled by setLayoutOne to setLayoutSix in cell order, cleared on each ratio rebuild and in
     * onDestroy; being public static, they outlive a single activity instance unless cleared.
     */
    public static ArrayList<LinearLayout> linearLayouts = new ArrayList<>();
    /**
     * Holds the dividers bound between cells: a grid with n cells adds n - 1 entries here, one per
     * setLayoutTwo to setLayoutSix call.
     */
    public static ArrayList<DragHandleView> dragHandleViews = new ArrayList<>();
    /**
     * Full-screen chooser for image or video, built once in init and reused for every cell; the
     * slot it fills is whatever selectedLayout holds when a result arrives.
     */
    Dialog addMediaDialog;
    // sticker bottom sheet
    ConstraintLayout stickerBottomSheet;
    /**
     * Each sheet's behavior is toggled between STATE_EXPANDED and STATE_COLLAPSED; onBackPressed
     * checks them in a fixed order to decide which one to close.
     */
    BottomSheetBehavior stickerBottomSheetBehaviour;
    // margin bottom sheet
    LinearLayout marginBottomSheet;
    BottomSheetBehavior marginBottomSheetBehaviour;
    // ratio bottom sheet
    ConstraintLayout ratioBottomSheet;
    BottomSheetBehavior ratioBottomSheetBehaviour;
    // background and watermark bottom sheets
    ConstraintLayout backgroundBottomSheet;
    BottomSheetBehavior backgroundBottomSheetBehaviour;
    ConstraintLayout waterMarkRecyclerBottomSheet;
    BottomSheetBehavior waterMarkBottomSheetBehaviour;

    // paint bottom sheet
    LinearLayout paintBottomSheet;
    BottomSheetBehavior paintBottomSheetBehaviour;
    /**
     * Expanded when a filled cell is tapped, and collapsed before the add-media dialog opens.
     */
    LinearLayout replaceBottomSheet;
    BottomSheetBehavior replaceBottomSheetBehaviour;
    /**
     * Stays empty until a music pick has prepared successfully; saveAsVideo takes its music branch
     * only when this is non-empty, and a failed prepare resets it.
     */
    String audioPath = "";

    // bottom sheet controls
    SeekBar innerMarginSeekBar;
    SeekBar outerMarginSeekBar;
    SeekBar roundedCornerSeekBar;
    SeekBar brushSizeSeekBar;

    RecyclerView stickerRecyclerView;

    RecyclerView ratioRecycler;

    RecyclerView backgroundRecycler;

    RecyclerView waterMarkRecyclerView;
    /**
     * Plays the chosen music; created in init, started and paused with the videos by playAll and
     * pauseAll, released and set to null in onDestroy.
     */
    MediaPlayer mediaPlayer;
    // main views
    PixelPaintView paintView;
    /**
     * Cell containers of the current grid; only the cells that grid has are bound, so for a
     * two-cell grid layoutThree to layoutSix stay null, and the try/catch blocks that touch all
     * six rely on that.
     */
    LinearLayout layoutOne;
    LinearLayout layoutTwo;
    LinearLayout layoutThree;
    LinearLayout layoutFour;
    LinearLayout layoutFive;
    LinearLayout layoutSix;

    /**
     * Holds the inflated grid; it is re-bound on every ratio change, and the outer margin seek bar
     * pads it.
     */
    LinearLayout layoutView;

    ImageView watermarkImageView;
    ImageView backgroundImageView;

    ConstraintLayout parentConstraint;
    /**
     * The square or ratio-shaped frame that is drawn for the PNG export and the FFmpeg overlay
     * layer; resizeView sets its size from its parent, frameContainer.
     */
    ConstraintLayout frameContainerParent;
    ConstraintLayout frameContainer;
    /**
     * Re-bound to a fresh view on every ratio change, so stickers on the previous view are not
     * carried over.
     */
    StickerView stickerView;

    // drag handle views
    DragHandleView firstDragHandle;
    /**
     * Handle images are shown per cell by showHandleOverlay and hidden by hideAllHandle; they are
     * bound cumulatively (first and second always, then third, fourth, fifth, sixth) by the
     * setLayout methods.
     */
    HandleImageView firstDragImage;
    DragHandleView secondDragHandle;
    HandleImageView secondDragImage;
    DragHandleView thirdDragHandle;
    HandleImageView thirdDragImage;
    DragHandleView fourthDragHandle;
    HandleImageView fourthDragImage;
    DragHandleView fifthDragHandle;
    HandleImageView fifthDragImage;
    HandleImageView sixthDragImage;

    LinearLayout colorEraseLinear;
    TextView changeBrushColor;
    TextView eraseButton;
    LinearLayout brushSizeLinear;
    /**
     * Container of the stickers and watermark; saveAsVideo draws it on its own as FFmpeg input 2,
     * so it lands above the videos.
     */
    ConstraintLayout stickerAndWaterMarkConstraint;

    ConstraintLayout frameHolder;


    /**
     * Output of the PNG export; saveAsVideo writes outputFilePath. Both are read later inside
     * callbacks that start the preview activity.
     */
    String savePath;
    String outputFilePath;

    /**
     * Longest prepared video duration in milliseconds; a completion restarts everything only when
     * the finishing clip is at least this long.
     */
    int longestTrackLength = 0;
    // index of the chosen grid layout
    int layoutType = 0;
    /**
     * Slot index, 0 to 5, of the cell being edited; set from the tapped view's tag, or from each
     * key while onRatioClick rebuilds, and read by addViewToLinear, removeView and every pick
     * result.
     */
    int selectedLayout = 0;
    /**
     * Colors are ARGB ints; 0 is the starting color the pickers open with until the user chooses
     * one.
     */
    int backgroundColor = 0;
    int brushColor = 0;
    /**
     * Asset path of the chosen background; onRatioClick reapplies it after rebuilding the frame
     * when it is non-empty.
     */
    String backgroundPath = "";
    /**
     * Turned off once music is chosen, so onResume leaves the videos muted and only the music is
     * heard.
     */
    boolean shouldPlayVideoSound = true;
    HashMap<Integer, View> addedVideoViews = new HashMap<>();// video views only, keyed by slot
    HashMap<Integer, View> allViews = new HashMap<>();// current video + image views, keyed by slot
    HashMap<Integer, SelectedItemModel> paths = new HashMap<>();// selected media per slot
    /**
     * resetAllViews keeps six entries here, one per possible slot, so hasChild.set and
     * hasChild.get with slots 0 to 5 stay inside the list.
     */
    ArrayList<Boolean> hasChild = new ArrayList<>();// whether each slot holds media
    boolean isHandlerActivated = false;
    ActivityCollageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: hasChild is filled by resetAllViews, views are looked up by
        // initView before init uses them, and the seek bar listeners below are set after init so
        // they replace the ones init installs.
        super.onCreate(savedInstanceState);
        binding = ActivityCollageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getheightandwidth(this);
        // header
        setSize(binding.header, 1080, 180, true);
        setSize(binding.back, 90, 90, true);
        setSize(binding.save, 90, 90, true);
        // footer
        setSize(binding.footerLl, 1080, 210, true);
        setSize(binding.stickerIcon, 90, 90, true);
        setSize(binding.textStickerIcon, 90, 90, true);
        setSize(binding.marginIcon, 90, 90, true);
        setSize(binding.ratioIcon, 90, 90, true);
        setSize(binding.musicIcon, 90, 90, true);
        setSize(binding.backgroundIcon, 90, 90, true);
        setSize(binding.paintIcon, 90, 90, true);
        setSize(binding.replaceBottomSheet.replaceLl, 1080, 210, true);
        setSize(binding.replaceBottomSheet.replaceViewIcon, 90, 90, true);
        setSize(binding.replaceBottomSheet.deleteViewIcon, 90, 90, true);

        // sticker bottom sheet
        setSize(binding.stickerBottomSheet.getRoot(), 1080, 378, true);
        setSize(binding.stickerBottomSheet.cancel, 72, 72, true);
        setSize(binding.stickerBottomSheet.divider, 780, 3, true);
        setSize(binding.stickerBottomSheet.stickerRecycler, 1020, 165, true);

        // margin bottom sheet
        setSize(binding.marginBottomSheet.getRoot(), 1080, 438, true);
        setSize(binding.marginBottomSheet.cancel, 72, 72, true);
        setSize(binding.marginBottomSheet.divider, 780, 3, true);
        setSize(binding.marginBottomSheet.ic1, 78, 78, true);
        setSize(binding.marginBottomSheet.ic2, 78, 78, true);

        // ratio bottom sheet
        setSize(binding.ratioBottomSheet.getRoot(), 1080, 438, true);
        setSize(binding.ratioBottomSheet.cancel, 72, 72, true);
        setSize(binding.ratioBottomSheet.divider, 780, 3, true);
        setSize(binding.ratioBottomSheet.ratioRecycler, 1020, 237, true);
        // background bottom sheet
        setSize(binding.backgroundBottomSheet.getRoot(), 1080, 438, true);
        setSize(binding.backgroundBottomSheet.cancel, 72, 72, true);
        setSize(binding.backgroundBottomSheet.divider, 780, 3, true);
        setSize(binding.backgroundBottomSheet.backgroundRecycler, 1020, 237, true);
        // paint bottom sheet
        setSize(binding.paintBottomSheet.getRoot(), 1080, 438, true);
        setSize(binding.paintBottomSheet.cancel, 72, 72, true);
        setSize(binding.paintBottomSheet.divider, 780, 3, true);
        setSize(binding.paintBottomSheet.changeBrushColor, 351, 129, true);
        setSize(binding.paintBottomSheet.eraseButton, 351, 129, true);
        // Fills hasChild before anything reads it; the ratio rebuild that init posts resets it
        // again.
        resetAllViews();
        binding.save.setVisibility(View.VISIBLE);

        // Must run before init, which uses paintView, the recyclers and the seek bars found here.
        initView();

        init();
        // Every cancel button and the back arrow go through onBackPressed, which closes whichever
        // sheet is expanded first and leaves the screen only when none is.
        binding.back.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.stickerBottomSheet.cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.marginBottomSheet.cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.ratioBottomSheet.cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.backgroundBottomSheet.cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.paintBottomSheet.cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.replaceBottomSheet.replaceLl.setOnClickListener(v -> {

        });
        // Set after init, so this replaces the activity itself as listener. Only photo cells are
        // RoundedImageView instances, so videos keep square corners; the loop runs over the six
        // hasChild slots.
        roundedCornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (int i = 0; i < hasChild.size(); i++) {
                    if (allViews.containsKey(i)) {
                        if (allViews.get(i) instanceof RoundedImageView) {
                            ((RoundedImageView) allViews.get(i)).setCornerRadius(progress);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        outerMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pads the whole grid evenly on all four sides by the seek bar value in pixels,
                // e.g. progress 20 puts a 20-pixel border around every cell.
                layoutView.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // margin sheet
        innerMarginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies the margin to each media view's parent cell, and only once every cell is
                // filled; otherwise nothing changes.
                if (areAllMediaAdded(false)) {
                    for (int i = 0; i <= allViews.size(); i++) {
                        if (allViews.containsKey(i)) {
                            View parent = (View) allViews.get(i).getParent();
                            ((ViewGroup.MarginLayoutParams) parent.getLayoutParams()).setMargins(progress, progress, progress, progress);
                            parent.requestLayout();
                        }
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Snaps the bar back to 0 and shows the toast when a cell is still empty, e.g.
                // three of four cells filled in a four-cell grid.
                if (!areAllMediaAdded(true))
                    seekBar.setProgress(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // paint
        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the eraser is on, size changes are ignored; otherwise it switches back to
                // the pen, turns drawing on and uses the progress value as the brush size.
                if (!paintView.isEraserEnable()) {
                    paintView.setBrushType(PixelPaintView.BRUSH_TYPE_PEN);
                    paintView.setDrawingEnabled(true);
                    paintView.setBrushSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initView() {
        // Several of these fields (layoutView, backgroundImageView, stickerAndWaterMarkConstraint,
        // paintView, stickerView, watermarkImageView, frameContainerParent) are re-bound to
        // freshly inflated views by onRatioClick, so these first references last only until the
        // ratio rebuild that init posts.
        layoutView = findViewById(R.id.layoutView);
        // others
        frameContainer = findViewById(R.id.frameContainer);
        ratioRecycler = findViewById(R.id.ratioRecycler);
        parentConstraint = findViewById(R.id.parentConstraint);
        backgroundImageView = findViewById(R.id.backgroundImageView);
        backgroundRecycler = findViewById(R.id.backgroundRecycler);
        watermarkImageView = findViewById(R.id.watermarkImageView);
        waterMarkRecyclerView = findViewById(R.id.watermarkRecycler);
        paintView = findViewById(R.id.paintView);
        colorEraseLinear = findViewById(R.id.colorEraseLinear);
        changeBrushColor = findViewById(R.id.changeBrushColor);
        eraseButton = findViewById(R.id.eraseButton);
        brushSizeLinear = findViewById(R.id.brushSizeLinear);

        stickerAndWaterMarkConstraint = findViewById(R.id.stickerAndWaterMarkConstraint);
        frameHolder = findViewById(R.id.frameHolder);
        frameContainerParent = findViewById(R.id.frameContainerParent);
        stickerView = findViewById(R.id.stickerView);
        // bottom sheets
        stickerBottomSheet = findViewById(R.id.stickerBottomSheet);
        // BottomSheetBehavior.from throws if the view is not a direct child of a CoordinatorLayout
        // with a bottom sheet behavior, so each sheet's placement in the activity layout must keep
        // that shape.
        stickerBottomSheetBehaviour = BottomSheetBehavior.from(stickerBottomSheet);

        marginBottomSheet = findViewById(R.id.marginBottomSheet);
        marginBottomSheetBehaviour = BottomSheetBehavior.from(marginBottomSheet);

        ratioBottomSheet = findViewById(R.id.ratioBottomSheet);
        ratioBottomSheetBehaviour = BottomSheetBehavior.from(ratioBottomSheet);

        backgroundBottomSheet = findViewById(R.id.backgroundBottomSheet);
        backgroundBottomSheetBehaviour = BottomSheetBehavior.from(backgroundBottomSheet);

        waterMarkRecyclerBottomSheet = findViewById(R.id.waterMarkBottomSheet);
        waterMarkBottomSheetBehaviour = BottomSheetBehavior.from(waterMarkRecyclerBottomSheet);

        paintBottomSheet = findViewById(R.id.paintBottomSheet);
        paintBottomSheetBehaviour = BottomSheetBehavior.from(paintBottomSheet);


        replaceBottomSheet = findViewById(R.id.replaceBottomSheet);
        replaceBottomSheetBehaviour = BottomSheetBehavior.from(replaceBottomSheet);

        // recycler view and seek bars
        stickerRecyclerView = findViewById(R.id.stickerRecycler);
        innerMarginSeekBar = findViewById(R.id.innerBorderSizeSeekBar);
        outerMarginSeekBar = findViewById(R.id.borderSizeSeekBar);
        roundedCornerSeekBar = findViewById(R.id.roundedCornerSeekBar);

        brushSizeSeekBar = findViewById(R.id.brushSizeSeekBar);
    }

    private void addLayout() {
        // The grid index comes from the launching intent and defaults to 0; it is kept in
        // layoutType because areAllMediaAdded needs it to count the required cells.
        layoutType = getIntent().getIntExtra("gridPosition", 0);
        View addedView;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Nineteen grid layouts, indexed 0 to 18; any other value ends the activity with
        // IllegalStateException. Inflating with the parent but without attaching gives the root
        // proper layout params before addView.
        switch (layoutType) {
            case 0:
                addedView = inflater.inflate(R.layout.layout_one, layoutView, false);
                break;
            case 1:
                addedView = inflater.inflate(R.layout.layout_two, layoutView, false);
                break;
            case 2:
                addedView = inflater.inflate(R.layout.layout_three, layoutView, false);
                break;
            case 3:
                addedView = inflater.inflate(R.layout.layout_four, layoutView, false);
                break;
            case 4:
                addedView = inflater.inflate(R.layout.layout_five, layoutView, false);
                break;
            case 5:
                addedView = inflater.inflate(R.layout.layout_six, layoutView, false);
                break;
            case 6:
                addedView = inflater.inflate(R.layout.layout_seven, layoutView, false);
                break;
            case 7:
                addedView = inflater.inflate(R.layout.layout_eight, layoutView, false);
                break;
            case 8:
                addedView = inflater.inflate(R.layout.layout_nine, layoutView, false);
                break;
            case 9:
                addedView = inflater.inflate(R.layout.layout_ten, layoutView, false);
                break;
            case 10:
                addedView = inflater.inflate(R.layout.layout_eleven, layoutView, false);
                break;
            case 11:
                addedView = inflater.inflate(R.layout.layout_twelve, layoutView, false);
                break;
            case 12:
                addedView = inflater.inflate(R.layout.layout_thirteen, layoutView, false);
                break;
            case 13:
                addedView = inflater.inflate(R.layout.layout_forteen, layoutView, false);
                break;
            case 14:
                addedView = inflater.inflate(R.layout.layout_fifteen, layoutView, false);
                break;
            case 15:
                addedView = inflater.inflate(R.layout.layout_sixteen, layoutView, false);
                break;
            case 16:
                addedView = inflater.inflate(R.layout.layout_seventeen, layoutView, false);
                break;
            case 17:
                addedView = inflater.inflate(R.layout.layout_eighteen, layoutView, false);
                break;
            case 18:
                addedView = inflater.inflate(R.layout.layout_nineteen, layoutView, false);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + layoutType);
        }
        layoutView.addView(addedView);
        // Binds the cells only after addView, since the setLayout methods use findViewById on the
        // activity. The groups give 2, 4, 5 or 6 cells and must match areAllMediaAdded, e.g.
        // gridPosition 12 inflates layout_thirteen and binds five cells.
        switch (layoutType) {
            case 0:
            case 1:
            case 2:
            case 3:
                setLayoutOne();
                setLayoutTwo();
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                setLayoutOne();
                setLayoutTwo();
                setLayoutThree();
                setLayoutFour();
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                setLayoutOne();
                setLayoutTwo();
                setLayoutThree();
                setLayoutFour();
                setLayoutFive();
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                setLayoutOne();
                setLayoutTwo();
                setLayoutThree();
                setLayoutFour();
                setLayoutFive();
                setLayoutSix();
        }
    }

    private void init() {
        // Posted so that it runs after the first layout pass, when frameContainer has a measured
        // size for resizeView; ratio 0 builds the initial square frame.
        frameContainerParent.post(new Runnable() {
            @Override
            public void run() {
                onRatioClick(0);
            }
        });
        mediaPlayer = new MediaPlayer();
        // Drawing stays off until the paint sheet is opened, so touches on the frame are not
        // painted.
        paintView.setDrawingEnabled(false);
        // Asset lists are read on a worker thread; the adapters are attached in onPostExecute on
        // the UI thread.
        new loadBottomSheets().execute();
        AddMediaDialogBinding dialogBinding = AddMediaDialogBinding.inflate(getLayoutInflater());
        addMediaDialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        addMediaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (addMediaDialog.getWindow() != null)
            addMediaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addMediaDialog.setContentView(dialogBinding.getRoot());
        // A tap on the dialog's outer area closes it without picking anything.
        dialogBinding.dialogParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAddMediaDialog(v);
            }
        });
        // selectionMode 0 asks for a photo and 1 for a video; the result comes back to
        // onActivityResult under PICK_IMAGE or PICK_VIDEO.
        dialogBinding.selectImageLl.setOnClickListener(v -> {
            Intent intent = new Intent(context, MediaSelectionActivity.class);
            intent.putExtra("selectionMode", 0);
            startActivityForResult(intent, PICK_IMAGE);
        });
        dialogBinding.selectVideoLl.setOnClickListener(v -> {
            Intent intent = new Intent(context, MediaSelectionActivity.class);
            intent.putExtra("selectionMode", 1);
            startActivityForResult(intent, PICK_VIDEO);
        });
        setSize(dialogBinding.parentConstraint, 720, 600, true);
        setSize(dialogBinding.selectImage, 180, 180, true);
        setSize(dialogBinding.selectVideo, 180, 180, true);

        // These activity-level listeners are empty, and onCreate replaces them with the working
        // anonymous listeners right after init returns.
        innerMarginSeekBar.setOnSeekBarChangeListener(this);
        outerMarginSeekBar.setOnSeekBarChangeListener(this);
        roundedCornerSeekBar.setOnSeekBarChangeListener(this);

    }

    public void removeView(View v) {
        // Clears the selected slot from every tracking structure, so that the slot is no longer
        // exported, played or counted as filled, and shows an add-button placeholder in its cell.
        paths.remove(selectedLayout);
        allViews.remove(selectedLayout);
        addedVideoViews.remove(selectedLayout);
        hasChild.set(selectedLayout, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(setWidth(150), setWidth(150));
        params.gravity = Gravity.CENTER;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.add_button);
        // No default case: for a slot above 5 only the maps and hasChild change.
        switch (selectedLayout) {
            case 0:
                layoutOne.removeAllViews();
                layoutOne.addView(imageView);
                break;
            case 1:
                layoutTwo.removeAllViews();
                layoutTwo.addView(imageView);
                break;
            case 2:
                layoutThree.removeAllViews();
                layoutThree.addView(imageView);
                break;
            case 3:
                layoutFour.removeAllViews();
                layoutFour.addView(imageView);
                break;
            case 4:
                layoutFive.removeAllViews();
                layoutFive.addView(imageView);
                break;
            case 5:
                layoutSix.removeAllViews();
                layoutSix.addView(imageView);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Unmutes the videos only when no music has been chosen, then resumes playback where it
        // stopped instead of from the start.
        if (shouldPlayVideoSound)
            unMuteAllVideos();
        super.onResume();
        playAll(false, "onResume");
    }

    // stickers
    public void showStickerRecycler(View v) {
        // Toggles the sheet: an expanded sheet is collapsed, any other state expands it.
        if (stickerBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            stickerBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            stickerBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void addTextSticker(View v) {
        // The font screen returns stickerText, fontColor and fontPath, handled under
        // TEXT_STICKER_REQUEST in onActivityResult.
        startActivityForResult(new Intent(context, FontStickerActivity.class), TEXT_STICKER_REQUEST);
    }

    @Override
    public void onBackPressed() {
        // One back press closes only one thing, in this order: the sticker, margin, ratio,
        // background, watermark, paint and replace sheets, then the drag handles; only when none
        // is open does the activity finish.
        if (stickerBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            stickerBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (marginBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            marginBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (ratioBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            ratioBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (backgroundBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            backgroundBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (waterMarkBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            waterMarkBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (paintBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            paintBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Closing the paint sheet also turns drawing off, matching showPaintBottomSheet
            // turning it on.
            paintView.setDrawingEnabled(false);
        } else if (replaceBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            replaceBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            hideAllHandle();
        } else if (isAnyDragHandleVisible()) {
            hideAllHandle();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onStickerClick(String path) {
        // The path comes from the sticker adapter's asset list; the bitmap is wrapped as a
        // drawable sticker and added on top of the existing ones.
        Bitmap bitmap = generateAssetBitmap(context, path);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        DrawableSticker sticker = new DrawableSticker(drawable);
        stickerView.addSticker(sticker);
        Toast.makeText(context, "Sticker added", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    // The old content of the slot is cleared first, so that a video being replaced
                    // by a photo does not stay in addedVideoViews, where it would still be played
                    // and exported.
                    paths.remove(selectedLayout);
                    allViews.remove(selectedLayout);
                    addedVideoViews.remove(selectedLayout);
                    removeViewFromLayout(selectedLayout);
                    RoundedImageView imageView = new RoundedImageView(context);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    String photoPath = data.getStringExtra("photoPath");
                    // The path is recorded before addViewToLinear, which fills allViews and
                    // hasChild for the same slot; Glide then loads the image into the view
                    // asynchronously.
                    paths.put(selectedLayout, new SelectedItemModel(false, photoPath));
                    addViewToLinear(imageView);
                    Glide.with(context).load(photoPath).into(imageView);
                    if (addMediaDialog.isShowing())
                        addMediaDialog.dismiss();
                }
                break;
            case PICK_VIDEO:
                if (resultCode == RESULT_OK && data != null) {

                    String videoPath = data.getStringExtra("videoPath");
                    paths.remove(selectedLayout);
                    addedVideoViews.remove(selectedLayout);
                    allViews.remove(selectedLayout);
                    removeViewFromLayout(selectedLayout);

                    ScalableVideoView scalableVideoView = new ScalableVideoView(context);

                    try {
                        scalableVideoView.setDataSource(videoPath);
                        // On prepare every video restarts from 0 so all cells stay in step; a zero
                        // duration is not recorded as the longest track.
                        scalableVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                playAll(true, "onPrepared");
                                if (mp.getDuration() == 0)
                                    return;
                                setMaxDuration(mp.getDuration());
                            }
                        });
                        // Only the longest clip ending restarts all of them: with clips of 8000
                        // and 12000 ms, longestTrackLength is 12000, the shorter one ends and
                        // waits, and when the 12000 ms clip ends every video seeks to 0 and plays
                        // again.
                        scalableVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mp.getDuration() >= longestTrackLength)
                                    playAll(true, "onComplete");
                            }
                        });

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A clip that cannot be opened leaves the slot empty, so it is not exported.
                        removeView(null);
                        Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    scalableVideoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // FIT_CENTER keeps the whole frame visible inside the cell; saveAsVideo later
                    // reads the view's scale and translation to place the clip in the export.
                    scalableVideoView.setScalableType(ScalableType.FIT_CENTER);
                    paths.put(selectedLayout, new SelectedItemModel(true, videoPath));
                    addViewToLinear(scalableVideoView);
                    // The music button appears once any video is in the collage.
                    binding.musicButton.setVisibility(View.VISIBLE);
                    if (addMediaDialog.isShowing())
                        addMediaDialog.dismiss();
                }
                break;
            case PICK_MUSIC:
                if (resultCode == RESULT_OK && data != null) {
                    audioPath = data.getStringExtra("audioPath");
                    shouldPlayVideoSound = false;
                    try {
                        // Clears any earlier track before the new source is set; a failure here is
                        // only logged.
                        mediaPlayer.reset();
                    } catch (Exception e) {
                        Log.e(TAG, "onActivityResult: ", e);
                    }
                    // Videos are muted so that only the music is heard in the editor;
                    // shouldPlayVideoSound stays false so onResume does not unmute them.
                    muteAllVideos();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                        }
                    });
                    try {
                        mediaPlayer.setDataSource(audioPath);
                        // prepare is synchronous, so start follows right after it.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        Log.e(TAG, "onActivityResult:audio add error ", e);
                        Toast.makeText(context, "Something went wrong while adding audio please try again", Toast.LENGTH_SHORT).show();
                        // No music then: the export keeps the videos' sound, and so does the editor.
                        audioPath = "";
                        shouldPlayVideoSound = true;
                        unMuteAllVideos();
                    }
                }
                break;
            case TEXT_STICKER_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    TextSticker sticker = new TextSticker(context);
                    Drawable drawable = ContextCompat.getDrawable(context, com.xiaopo.flying.sticker.R.drawable.sticker_transparent_background);
                    // Without the transparent background drawable the sticker cannot be built, so
                    // the result is dropped after a toast.
                    if (drawable == null) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sticker.setDrawable(drawable);
                    sticker.setText(data.getStringExtra("stickerText"));
                    // The text color falls back to white when the extra is absent, and resizeText
                    // runs after the text is set so it measures the final string.
                    sticker.setTextColor(data.getIntExtra("fontColor", Color.WHITE));
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    String fontPath = data.getStringExtra("fontPath");
                    // fontPath names a file under the assets fonts folder; with no path the
                    // sticker keeps its default typeface.
                    if (fontPath != null && !fontPath.equals("")) {
                        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPath);
                        sticker.setTypeface(face);
                    }

                    stickerView.addSticker(sticker);
                }
                break;
        }
    }

    void muteAllVideos() {
        // Only video views are in addedVideoViews, so photo cells are never touched.
        for (Map.Entry<Integer, View> videoViewEntry : addedVideoViews.entrySet()) {
            ((ScalableVideoView) videoViewEntry.getValue()).muteMediaPlayer();
        }
    }

    void unMuteAllVideos() {
        for (Map.Entry<Integer, View> videoViewEntry : addedVideoViews.entrySet()) {
            ((ScalableVideoView) videoViewEntry.getValue()).unMuteMediaPlayer();
        }
    }

    private void removeViewFromLayout(int selectedLayout) {
        // Empties the cell without a placeholder; the caller then adds the new view. A cell field
        // that was never bound throws a NullPointerException, which is caught and logged.
        try {
            switch (selectedLayout) {
                case 0:
                    layoutOne.removeAllViews();
                    break;
                case 1:
                    layoutTwo.removeAllViews();
                    break;
                case 2:
                    layoutThree.removeAllViews();
                    break;
                case 3:
                    layoutFour.removeAllViews();
                    break;
                case 4:
                    layoutFive.removeAllViews();
                    break;
                case 5:
                    layoutSix.removeAllViews();
            }
        } catch (Exception e) {
            Log.e(TAG, "removeViewFromLayout: not needed");
        }
    }


    @Override
    protected void onPause() {
        // Pauses every video and the music before the activity leaves the foreground; onResume
        // starts them again.
        pauseAll();
        super.onPause();
    }

    void setMaxDuration(int duration) {
        // Keeps the maximum seen so far, e.g. 8000 then 12000 gives 12000, and a later 5000 leaves
        // it at 12000.
        longestTrackLength = Math.max(duration, longestTrackLength);
        Log.i(TAG, "setMaxDuration: " + longestTrackLength);
    }

    /**
     * seekZero restarts every video and the music from the beginning; false resumes from the
     * current position. from is only written to the log.
     */
    void playAll(boolean seekZero, String from) {
        Log.i(TAG, "playAll: " + from);
        for (Map.Entry<Integer, View> videoViewEntry : addedVideoViews.entrySet()) {
            // A failed seek is logged and that video still starts, so one clip cannot stop the
            // others from playing.
            if (seekZero)
                try {
                    ((ScalableVideoView) videoViewEntry.getValue()).seekTo(0);
                } catch (Exception e) {
                    Log.e(TAG, "playAll: failed to seek video to start");
                }
            ((ScalableVideoView) videoViewEntry.getValue()).start();
        }
        // mediaPlayer is null after onDestroy, and the check skips it then.
        if (mediaPlayer != null) {
            if (seekZero)
                mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    void pauseAll() {
        for (Map.Entry<Integer, View> videoViewEntry : addedVideoViews.entrySet()) {
            ((ScalableVideoView) videoViewEntry.getValue()).pause();
        }
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    void addViewToLinear(View view) {
        // Uses selectedLayout as the slot, so the caller must set it first. Videos go into
        // addedVideoViews as well; the export reads the scale and translation their
        // MultiTouchListener applies, and the first listener flag is false for videos and true for
        // photos.
        allViews.put(selectedLayout, view);
        hasChild.set(selectedLayout, true);
        if (view instanceof ScalableVideoView) {
            addedVideoViews.put(selectedLayout, view);
            view.setOnTouchListener(new MultiTouchListener(context, false, true, true));
        } else {
            view.setOnTouchListener(new MultiTouchListener(context, true, true, true));
        }
        // Any placeholder or earlier view in the cell is removed, so each cell holds exactly the
        // one media view.
        switch (selectedLayout) {
            case 0:
                layoutOne.removeAllViews();
                layoutOne.addView(view);
                break;
            case 1:
                layoutTwo.removeAllViews();
                layoutTwo.addView(view);
                break;
            case 2:
                layoutThree.removeAllViews();
                layoutThree.addView(view);
                break;
            case 3:
                layoutFour.removeAllViews();
                layoutFour.addView(view);
                break;
            case 4:
                layoutFive.removeAllViews();
                layoutFive.addView(view);
                break;
            case 5:
                layoutSix.removeAllViews();
                layoutSix.addView(view);
                break;

        }
    }


    public void showHandleOverlay(View v) {
        // The tapped view's tag must be a number from 0 to 5 naming the slot; a non-numeric tag
        // makes parseInt throw.
        selectedLayout = Integer.parseInt(v.getTag().toString());
        // Handles are hidden first, so at most one cell shows its handle at a time.
        hideAllHandle();
        // An empty cell opens the media chooser; a filled one shows its handle image and the
        // replace sheet.
        if (!hasChild.get(selectedLayout)) {
            addMediaDialog.show();
            if (replaceBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                replaceBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            switch (selectedLayout) {
                case 0:
                    firstDragImage.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    secondDragImage.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    thirdDragImage.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    fourthDragImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    fifthDragImage.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    sixthDragImage.setVisibility(View.VISIBLE);
                    break;
            }
            if (replaceBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                replaceBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void showOverlay(View v) {
        // The replace sheet is collapsed before the chooser opens; the chosen media replaces the
        // slot in selectedLayout.
        if (replaceBottomSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            replaceBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        addMediaDialog.show();
    }

    void hideAllHandle() {
        // Handle images are bound cumulatively, so the first null field is followed only by null
        // fields; the caught NullPointerException therefore skips no image that is bound.
        try {
            firstDragImage.setVisibility(View.GONE);
            secondDragImage.setVisibility(View.GONE);
            thirdDragImage.setVisibility(View.GONE);
            fourthDragImage.setVisibility(View.GONE);
            fifthDragImage.setVisibility(View.GONE);
            sixthDragImage.setVisibility(View.GONE);
        } catch (Exception ignore) {

        }
    }

    /**
     * Each field is null-checked because a grid binds only as many handle images as it has cells.
     */
    boolean isAnyDragHandleVisible() {
        if (firstDragImage != null) {
            if (firstDragImage.getVisibility() == View.VISIBLE)
                return true;
        }
        if (secondDragImage != null) {
            if (secondDragImage.getVisibility() == View.VISIBLE)
                return true;
        }
        if (thirdDragImage != null) {
            if (thirdDragImage.getVisibility() == View.VISIBLE)
                return true;
        }
        if (fourthDragImage != null) {
            if (fourthDragImage.getVisibility() == View.VISIBLE)
                return true;
        }
        if (fifthDragImage != null) {
            if (fifthDragImage.getVisibility() == View.VISIBLE)
                return true;
        }
        if (sixthDragImage != null) {
            return sixthDragImage.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    private void showColorChangeDialog() {
        // The picker opens at the current background color; OK removes any background image and
        // paints the image view and every cell with the chosen color.
        AmbilWarnaDialog colorPickerDialogue = new AmbilWarnaDialog(context, backgroundColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // backgroundPath is not cleared here, so a later ratio change reapplies the asset
                // background through onRatioClick.
                backgroundColor = color;
                // The cell setters stop at the first unbound cell; since cells are bound
                // cumulatively, every bound cell before it has already been colored.
                try {
                    backgroundImageView.setImageDrawable(null);
                    backgroundImageView.setBackgroundColor(color);
                    layoutOne.setBackgroundColor(color);
                    layoutTwo.setBackgroundColor(color);
                    layoutThree.setBackgroundColor(color);
                    layoutFour.setBackgroundColor(color);
                    layoutFive.setBackgroundColor(color);
                    layoutSix.setBackgroundColor(color);
                } catch (Exception e) {
                    Log.d(TAG, ":");
                }

            }
        });
        colorPickerDialogue.show();
    }

    // saving
    public void option(View v) {
        // Export needs every cell filled; otherwise the toast is shown and nothing is saved.
        if (!areAllMediaAdded(true))
            return;
        // The sticker view is locked before any layer is captured.
        stickerView.setLocked(true);
        boolean isVideo = false;
        // One video slot is enough to choose the MP4 export; only all-photo collages are saved as
        // PNG.
        for (Map.Entry<Integer, SelectedItemModel> entry : paths.entrySet()) {
            if (entry.getValue().isVideo())
                isVideo = true;
        }
        System.gc();
        // Handle images are hidden so they are not drawn into the captured frame.
        hideAllHandle();
        if (isVideo) {
            new SaveVideoTask().execute();
        } else {
            saveAsPhoto();
        }
    }

    private void saveAsPhoto() {
        // The bitmap matches the laid-out frame in pixels, e.g. a 1080 by 1080 frame gives a 1080
        // by 1080 PNG; a frame with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(frameContainerParent.getWidth(), frameContainerParent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameContainerParent.draw(canvas);
        // The file name is the current time in milliseconds under FileUtils.defaultPath.
        savePath = FileUtils.defaultPath + "/" + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream fos = new FileOutputStream(savePath);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // Navigation happens only after the file has been written; on an IOException the
            // editor stays open with a toast.
            callAds(new HomeFragment.AdsInterface() {
                @Override
                public void finishAds() {
                    Intent intent = new Intent(context, CreationImagePreviewActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this editor and everything below it, so
                    // back from the preview does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isFromVideoCreation", true);
                    intent.putExtra("path", savePath);
                    startActivity(intent);
                }
            });

        } catch (IOException e) {
            Log.e(TAG, "saveAsPhoto: ", e);
            Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }
    }


    public void callAds(HomeFragment.AdsInterface adsInterface) {
        // Both the ad-shown and the ad-failed paths call finishAds, so the next screen opens
        // whether or not an ad loads.
        new AdsLoadUtil(CollageActivity.this).callAdMobAds(AdsVariable.fullScreenDownloadButton, CollageActivity.this, new AdsLoadUtil.FullscreenAds() {
            @Override
            public void nextActivity() {
                adsInterface.finishAds();
            }

            @Override
            public void loadToFail() {
                adsInterface.finishAds();
            }
        });
    }

    private void saveAsVideo() {
        // Playback is paused and muted while the export runs; playAll restarts it from 0 after
        // FFmpeg returns.
        pauseAll();
        muteAllVideos();
        // Three temporary layers become FFmpeg inputs 0, 1 and 2: the background, the frame with
        // holes where the videos are, and the stickers with the watermark.
        String frameOverlayPath = FileUtils.getTempFiles() + "overlay_sticker.png";
        String backgroundImagePath = FileUtils.getTempFiles() + "background_image.png";
        String allStickersPath = FileUtils.getTempFiles() + "sticker_overlay.png";
        boolean shouldOverlay = false;
        ArrayList<String> args = new ArrayList<>();
        args.add("-i");
        args.add(backgroundImagePath);
        args.add("-i");
        //overlay input index 1
        args.add(frameOverlayPath);
        args.add("-i");
        //sticker and watermark overlay input index 2
        args.add(allStickersPath);
        // Counts inputs: after the loop it is 3 plus the number of videos, e.g. 5 for two videos,
        // and it later gives the music input's index and the label of the last video chain.
        int inputIndex = 3;
        // Walks slot indices from 0 to allViews.size() - 1 in ascending order, adding an input
        // only for video slots, so video inputs appear in the same slot order as the TreeMap
        // below.
        for (int i = 0; i < allViews.size(); i++) {
            if (allViews.get(i) instanceof ScalableVideoView) {
                args.add("-i");
                args.add(paths.get(i).getPath());
                inputIndex++;
            }
        }
        args.add("-filter_complex");

        // TreeMap sorts by slot, so the nth entry here matches FFmpeg input n + 3 added above.
        TreeMap<Integer, View> sortedVideoViewMap = new TreeMap<>(addedVideoViews);
        TreeMap<Integer, SelectedItemModel> sortedCompletePathsMap = new TreeMap<>(paths);
        int viewIndex = 0;
        String filterGraph = "";
        for (Map.Entry<Integer, View> videoViewEntry : sortedVideoViewMap.entrySet()) {
            Rect bounds = new Rect();
            // The view's drawing rectangle is mapped into its cell's coordinates, and the cell's
            // offset within frameContainerParent is found by mapping an empty Rect from the cell.
            videoViewEntry.getValue().getDrawingRect(bounds);
            ((LinearLayout) (videoViewEntry.getValue().getParent())).offsetDescendantRectToMyCoords(videoViewEntry.getValue(), bounds);
            Rect location = new Rect();
            frameContainerParent.offsetDescendantRectToMyCoords(((LinearLayout) videoViewEntry.getValue().getParent()), location);
            // Size on screen is ScalableVideoView's videoWidth and videoHeight times the view's
            // scale, e.g. 540 by 960 at scale 1.5 gives 810 by 1440.
            int videoWidth = ((ScalableVideoView) videoViewEntry.getValue()).videoWidth;
            int videoHeight = ((ScalableVideoView) videoViewEntry.getValue()).videoHeight;
            float scaleX = videoViewEntry.getValue().getScaleX();
            float scaleY = videoViewEntry.getValue().getScaleY();
            float currentWidth = videoWidth * scaleX;
            float currentHeight = videoHeight * scaleY;
            // Absolute overlay position: cell offset in the frame, plus view offset in the cell,
            // plus ScalableVideoView's xLocation/yLocation, plus the touch translation.
            float yLocation = location.top + bounds.top + ((ScalableVideoView) videoViewEntry.getValue()).yLocation + videoViewEntry.getValue().getTranslationY();
            float xLocation = location.left + bounds.left + ((ScalableVideoView) videoViewEntry.getValue()).xLocation + videoViewEntry.getValue().getTranslationX();
            // The cell's size caps the crop, so no part of a clip spills into its neighbours.
            int relativeHeight = ((View) videoViewEntry.getValue().getParent()).getHeight();
            int relativeWidth = ((View) videoViewEntry.getValue().getParent()).getWidth();
            int horizontalCrop = (int) currentWidth;
            int verticalCrop = (int) currentHeight;
            // Offset of the clip relative to its cell; a negative value means it was pushed past
            // the cell's left or top edge.
            int yLoc = (int) (((ScalableVideoView) videoViewEntry.getValue()).yLocation + videoViewEntry.getValue().getTranslationY());
            int xLoc = (int) (((ScalableVideoView) videoViewEntry.getValue()).xLocation + videoViewEntry.getValue().getTranslationX());
            // crop away the part of the video that was moved out of its cell
            int x = 0;
            int y = 0;
            // E.g. xLoc -40: the crop starts 40 pixels into the scaled clip and the overlay moves
            // 40 pixels right, so the visible part stays where it was on screen.
            if (xLoc < 0) {
                x = -xLoc;
                xLocation += x;
            }
            if (yLoc < 0) {
                y = -yLoc;
                yLocation += y;
            }
            // E.g. a clip scaled to 1200 wide in a 540-wide cell is cropped to 540.
            if (currentWidth > relativeWidth)
                horizontalCrop = relativeWidth;
            if (currentHeight > relativeHeight)
                verticalCrop = relativeHeight;
            // Only at exactly scale 1 are the cut-off pixels taken from the crop size, e.g. a 540
            // crop with x 40 becomes 500.
            if (Float.compare(scaleX, 1.0f) == 0) {
                horizontalCrop -= x;
                verticalCrop -= y;
            }
            // encoder needs even dimensions
            if (currentWidth % 2 != 0)
                currentWidth += 1;
            if (currentHeight % 2 != 0)
                currentHeight += 1;
            // E.g. a crop height of 501 becomes 502.
            if (verticalCrop % 2 != 0)
                verticalCrop += 1;
            if (horizontalCrop % 2 != 0)
                horizontalCrop += 1;

            // The first video is overlaid on input 0 and each later one on the previous result,
            // e.g. for two videos:
            // [3]scale,crop[3_scalled];[0][3_scalled]overlay[3_final_scalled];[4]scale,crop[4_scalled];[3_final_scalled][4_scalled]overlay[4_final_scalled];
            // every chain ends with ';' so the next can follow.
            if (viewIndex == 0) {
                filterGraph = filterGraph + "[" + (viewIndex + 3) + "]" +
                        "scale=" + currentWidth + ":" + currentHeight +
                        ",crop=" + horizontalCrop + ":" + verticalCrop + ":" + x + ":" + y + "[" + (viewIndex + 3) + "_scalled];" +
                        "[0][" + (viewIndex + 3) + "_scalled]overlay=" +
                        xLocation + ":" + yLocation +
                        "[" + (viewIndex + 3) + "_final_scalled];";
                shouldOverlay = true;
            } else {
                if (shouldOverlay) {
                    filterGraph = filterGraph + "[" + (viewIndex + 3) + "]" +
                            "scale=" + currentWidth + ":" + currentHeight +
                            ", crop=" + horizontalCrop + ":" + verticalCrop + ":" + x + ":" + y + "[" + (viewIndex + 3) + "_scalled];" +
                            "[" + (viewIndex + 2) + "_final_scalled][" + (viewIndex + 3) + "_scalled]overlay=" +
                            xLocation + ":" + yLocation +
                            "[" + (viewIndex + 3) + "_final_scalled];";
                    shouldOverlay = false;
                } else {
                    filterGraph = filterGraph + "[" + (viewIndex + 3) + "]" +
                            "scale=" + currentWidth + ":" + currentHeight +
                            ", crop=" + horizontalCrop + ":" + verticalCrop + ":" + x + ":" + y + "[" + (viewIndex + 3) + "_scalled];" +
                            "[" + (viewIndex + 2) + "_final_scalled][" + (viewIndex + 3) + "_scalled]overlay=" +
                            xLocation + ":" + yLocation +
                            "[" + (viewIndex + 3) + "_final_scalled];";
                }
            }
            viewIndex++;
        }

        // All three layer bitmaps are sized from backgroundImageView and rounded up to even, e.g.
        // 1079 by 1079 becomes 1080 by 1080, so they line up with each other in the overlay.
        int backgroundImageWidth = backgroundImageView.getWidth();
        int backgroundImageHeight = backgroundImageView.getHeight();
        if (backgroundImageWidth % 2 != 0)
            backgroundImageWidth += 1;
        if (backgroundImageHeight % 2 != 0)
            backgroundImageHeight += 1;
        Bitmap backgroundBitmap = Bitmap.createBitmap(backgroundImageWidth, backgroundImageHeight, Bitmap.Config.ARGB_8888);
        Canvas backgroundCanvas = new Canvas(backgroundBitmap);
        // The background view is made visible before it is drawn, so the background layer is not
        // empty.
        backgroundImageView.setVisibility(View.VISIBLE);
        backgroundImageView.draw(backgroundCanvas);
        Bitmap overlayBitmap = Bitmap.createBitmap(backgroundImageWidth, backgroundImageHeight, Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlayBitmap);
        // The frame layer holds everything drawn in the frame; the video rectangles are punched
        // out below, so the video chains beneath show through.
        frameContainerParent.draw(overlayCanvas);
        Bitmap stickersBitmap = Bitmap.createBitmap(backgroundImageWidth, backgroundImageHeight, Bitmap.Config.ARGB_8888);
        Canvas stickersCanvas = new Canvas(stickersBitmap);
        stickerAndWaterMarkConstraint.draw(stickersCanvas);
        // Each hole uses the view's left, top, right and bottom within its cell, shifted by the
        // cell's offset in the frame.
        for (Map.Entry<Integer, View> videoViewEntry : sortedVideoViewMap.entrySet()) {
            Rect location = new Rect();
            frameContainerParent.offsetDescendantRectToMyCoords(((LinearLayout) videoViewEntry.getValue().getParent()), location);
            overlayBitmap = makeVideoBackgroundTransparent(overlayBitmap, videoViewEntry.getValue().getLeft() + location.left, videoViewEntry.getValue().getTop() + location.top, videoViewEntry.getValue().getRight() + location.left, videoViewEntry.getValue().getBottom() + location.top);
        }
        try {
            // All three PNGs must exist before FFmpeg runs; any write failure ends the export
            // before FFmpeg is called.
            FileOutputStream fos = new FileOutputStream(frameOverlayPath);
            overlayBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            FileOutputStream fos1 = new FileOutputStream(backgroundImagePath);
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos1);
            fos1.close();
            FileOutputStream fos2 = new FileOutputStream(allStickersPath);
            stickersBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos2);
            fos2.close();
        } catch (IOException e) {
            Log.e(TAG, "createdVideo: ", e);
            // This runs on the worker thread, which has no looper: the toast is posted to the UI
            // thread, and the loading dialog is closed.
            dismissLoadingDialog();
            runOnUiThread(() -> Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show());
            return;
        }
        // Finishes the graph: the last video chain, labelled inputIndex - 1, gets the frame layer
        // at 0:0 and then the stickers on top. option calls this only when a video slot exists, so
        // that label names a chain built above, e.g. [4_final_scalled] for two videos.
        filterGraph = filterGraph + "[" + (inputIndex - 1) + "_final_scalled][1]overlay=0:0[videoOverlays];[videoOverlays][2]overlay=0:0";
        outputFilePath = FileUtils.defaultPath + File.separator + getSaveFormatDate() + ".mp4";
        // The music input is added after every video input, so its index equals inputIndex, e.g. 5
        // with two videos; -shortest ends the output when the shortest mapped stream ends.
        if (!audioPath.equals("")) {
            args.add(filterGraph);
            args.add("-i");
            args.add(audioPath);
            args.add("-map");
            args.add("0:v:0");
            args.add("-map");
            args.add((inputIndex) + ":a:0");
            args.add("-shortest");
        } else {
            // With several videos and no music, the video result is labelled and the clips'
            // soundtracks are mixed.
            if (addedVideoViews.size() > 1) {
                filterGraph += "[final_video_output];";
                String audios = "";
                int audioStreamCount = 0;
                int audioInputIndex = 0;
                // Each clip is probed for an audio track; audioInputIndex advances for every clip,
                // with or without sound, so each [n + 3] matches that clip's input.
                for (Map.Entry<Integer, View> videoEntry : sortedVideoViewMap.entrySet()) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(String.valueOf(sortedCompletePathsMap.get(videoEntry.getKey()).getPath()));
                    String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        Log.e(TAG, "saveAsVideo: ", e);
                    }
                    if (hasAudio != null && hasAudio.equals("yes")) {
                        audios = audios + "[" + (audioInputIndex + 3) + "]";
                        audioStreamCount++;
                    }
                    audioInputIndex++;
                }

                // E.g. inputs 3, 4 and 5 where only 3 and 5 have sound give
                // [3][5]amix=inputs=2,volume=2[audio_final]; the volume filter doubles the mixed
                // level. The ';' after the video label lets this chain follow directly.
                audios = audios + "amix=inputs=" + audioStreamCount + ",volume=2[audio_final]";
                // With no sound in any video there is nothing to mix: the graph ends at the video
                // output, without its trailing ';', and only that output is mapped.
                args.add(audioStreamCount == 0 ? filterGraph.substring(0, filterGraph.length() - 1) : filterGraph + audios);
                args.add("-map");
                args.add("[final_video_output]:v");
                if (audioStreamCount > 0) {
                    args.add("-map");
                    args.add("[audio_final]");
                }
                // libx264 with the ultrafast preset favours encoding speed; a CRF of 16 keeps
                // quality high at the cost of file size.
                args.add("-c:v");
                args.add("libx264");
                args.add("-preset");
                args.add("ultrafast");
                args.add("-crf");
                args.add("16");
            } else {
                // A single video without music passes the graph alone, with no explicit stream
                // mapping or codec options.
                args.add(filterGraph);
            }
        }
        // The output path goes last, after every input, filter and option.
        args.add(outputFilePath);
        // mobile-ffmpeg's execute blocks until encoding finishes, so the lines below run only
        // after the output file has been written or the run has failed. This method runs on
        // SaveVideoTask's worker thread. Any code but 0 is a failed run: the editor stays open and
        // a toast says so.
        int returnCode = FFmpeg.execute(args.toArray(new String[args.size()]));
        dismissLoadingDialog();
        // Restarts the editor's previews from the start whether the run succeeded or failed.
        playAll(true, "onErrorFfmpeg");
        dismissLoadingDialog();
        if (returnCode != 0) {
            runOnUiThread(() -> Toast.makeText(context, "Something went wrong please try again", Toast.LENGTH_SHORT).show());
            return;
        }
        // UI work is posted to the main thread because this runs on the worker thread; the ad
        // comes first, then the player opens with the editor cleared from the task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callAds(new HomeFragment.AdsInterface() {
                    @Override
                    public void finishAds() {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("isFromVideoCreation", true);
                        intent.putExtra("path", outputFilePath);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    public Bitmap makeVideoBackgroundTransparent(Bitmap bitmap, float left, float top, float right, float bottom) {
        // CLEAR sets every pixel in the rectangle to fully transparent; the passed bitmap is
        // changed in place and returned as the same instance.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(left, top, right, bottom, paint);
        return bitmap;
    }

    void setLayoutOne() {
        // Cell n and its handle image are bound together; each later setter also binds the divider
        // between it and the previous cell, so n cells give n - 1 dividers.
        layoutOne = findViewById(R.id.firstLinear);
        linearLayouts.add(layoutOne);
        // A long press on a cell opens the media chooser for it through onLongClick.
        layoutOne.setOnLongClickListener(this);
        firstDragImage = findViewById(R.id.firstDragHandleImage);
    }

    void setLayoutTwo() {
        layoutTwo = findViewById(R.id.secondLinear);
        layoutTwo.setOnLongClickListener(this);
        secondDragImage = findViewById(R.id.secondDragHandleImage);
        firstDragHandle = findViewById(R.id.firstHandle);
        linearLayouts.add(layoutTwo);
        dragHandleViews.add(firstDragHandle);
    }

    void setLayoutThree() {
        layoutThree = findViewById(R.id.thirdLinear);
        layoutThree.setOnLongClickListener(this);
        thirdDragImage = findViewById(R.id.thirdDragHandleImage);
        secondDragHandle = findViewById(R.id.secondHandle);
        linearLayouts.add(layoutThree);
        dragHandleViews.add(secondDragHandle);
    }

    void setLayoutFour() {
        layoutFour = findViewById(R.id.fourthLinear);
        layoutFour.setOnLongClickListener(this);
        fourthDragImage = findViewById(R.id.fourthDragHandleImage);
        thirdDragHandle = findViewById(R.id.thirdHandle);
        linearLayouts.add(layoutFour);
        dragHandleViews.add(thirdDragHandle);
    }

    void setLayoutFive() {
        layoutFive = findViewById(R.id.fifthLinear);
        layoutFive.setOnLongClickListener(this);
        fifthDragImage = findViewById(R.id.fifthDragHandleImage);
        fourthDragHandle = findViewById(R.id.fourthHandle);
        linearLayouts.add(layoutFive);
        dragHandleViews.add(fourthDragHandle);
    }

    void setLayoutSix() {
        layoutSix = findViewById(R.id.sixthLinear);
        layoutSix.setOnLongClickListener(this);
        sixthDragImage = findViewById(R.id.sixthDragHandleImage);
        fifthDragHandle = findViewById(R.id.fifthHandle);
        linearLayouts.add(layoutSix);
        dragHandleViews.add(fifthDragHandle);
    }
//**************************************************************************************************

    // margin
    public void openMarginSheet(View v) {
        // Toggles the margin sheet between expanded and collapsed.
        if (marginBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            marginBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            marginBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Empty: the seek bars use the anonymous listeners set in onCreate, which replace the activity
     * as their listener.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onRatioClick(int pos) {
        // Rebuilds the whole frame: a fresh frame_container_layout replaces the old one and the
        // frame fields are re-bound to its views, so stickers, drawings, the watermark and a
        // picked color on the old views do not carry over; only paths and backgroundPath are
        // reapplied.
        frameContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.frame_container_layout, frameContainer, false);
        frameContainer.addView(view);
        layoutView = frameContainer.findViewById(R.id.layoutView);
        backgroundImageView = frameContainer.findViewById(R.id.backgroundImageView);
        stickerAndWaterMarkConstraint = frameContainer.findViewById(R.id.stickerAndWaterMarkConstraint);
        paintView = frameContainer.findViewById(R.id.paintView);
        stickerView = frameContainer.findViewById(R.id.stickerView);
        watermarkImageView = frameContainer.findViewById(R.id.watermarkImageView);
        frameContainerParent = frameContainer.findViewById(R.id.frameContainerParent);
        // The old cells and dividers are detached, so the static lists are emptied before
        // addLayout fills them for the new frame.
        linearLayouts.clear();
        dragHandleViews.clear();
        resetAllViews();
        switch (pos) {
            case 0:
                // pos maps to width:height as 0 = 1:1, 1 = 16:9, 2 = 9:16, 3 = 4:3, 4 = 3:4; any
                // other pos leaves the frame's size unchanged.
                resizeView(frameContainer, frameContainerParent, 1, 1);
                break;
            case 1:
                resizeView(frameContainer, frameContainerParent, 16, 9);
                break;
            case 2:
                resizeView(frameContainer, frameContainerParent, 9, 16);
                break;
            case 3:
                resizeView(frameContainer, frameContainerParent, 4, 3);
                break;
            case 4:
                resizeView(frameContainer, frameContainerParent, 3, 4);
                break;

        }
        addLayout();
        // The view maps are cleared but paths is kept, since it is the list of media replayed
        // below.
        addedVideoViews.clear();
        allViews.clear();
        // Putting a value for an existing key does not structurally modify a HashMap, so the put
        // during this loop does not throw ConcurrentModificationException.
        for (Map.Entry<Integer, SelectedItemModel> entry : paths.entrySet()) {
            // Sets the slot so addViewToLinear places the rebuilt view in the same cell;
            // afterwards selectedLayout holds the last key visited.
            selectedLayout = entry.getKey();
            if (entry.getValue().isVideo()) {
                String mediaPath = entry.getValue().getPath();
                ScalableVideoView scalableVideoView = new ScalableVideoView(context);
                try {
                    // A failed source or prepare is only logged; the view is still added to its
                    // cell.
                    scalableVideoView.setDataSource(mediaPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                scalableVideoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                scalableVideoView.setScalableType(ScalableType.FIT_CENTER);

                try {
                    scalableVideoView.prepare(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            playAll(true, "onPrepared");
                            if (mp.getDuration() == 0)
                                return;
                            setMaxDuration(mp.getDuration());
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                scalableVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mp.getDuration() >= longestTrackLength)
                            playAll(true, "fromComplete");
                    }
                });
                addViewToLinear(scalableVideoView);
            } else {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                String mediaPath = entry.getValue().getPath();
                paths.put(selectedLayout, new SelectedItemModel(false, mediaPath));
                Glide.with(context).load(mediaPath).into(imageView);
                addViewToLinear(imageView);
            }
        }
        // Reapplies an asset background, since the new background view starts empty.
        if (!backgroundPath.equals(""))
            onBackgroundClick(backgroundPath);
    }

    void resizeView(View parent, View view, int width, int height) {
        // Fits a width:height ratio inside the parent: full width first, then height-limited if
        // too tall. E.g. parent 1080 by 1500: 16:9 gives 1080 by 607; 9:16 would need 1920 high,
        // so it becomes 843 by 1500. Integer division truncates.
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        int newW = parentWidth;
        int newH = parentWidth * height / width;
        if (newH > parentHeight) {
            newH = parentHeight;
            newW = parentHeight * width / height;
        }
        view.getLayoutParams().height = newH;
        view.getLayoutParams().width = newW;
        view.requestLayout();
    }

    void resetAllViews() {
        // Six slots, the most any grid has; every entry starts as empty.
        hasChild.clear();
        for (int i = 0; i < 6; i++) {
            hasChild.add(false);
        }
    }

    public void openRatioSheet(View v) {
        // Toggles the ratio sheet between expanded and collapsed.
        if (ratioBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            ratioBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            ratioBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // music
    public void addMusic(View v) {
        // Music can be added only once every cell is filled; selectionMode 2 asks the selection
        // screen for audio.
        if (!areAllMediaAdded(true))
            return;
        Intent intent = new Intent(context, MediaSelectionActivity.class);
        intent.putExtra("selectionMode", 2);
        startActivityForResult(intent, PICK_MUSIC);
    }


    public void changeBackground(View v) {
        // Opens only: unlike the sticker and ratio sheets, a second tap does not collapse it.
        if (!areAllMediaAdded(true))
            return;
        if (backgroundBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            backgroundBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void changeBackgroundColor(View v) {
        showColorChangeDialog();
    }

    @Override
    public void onBackgroundClick(String path) {
        try {
            // The solid color is cleared so the image shows, the path is kept for ratio rebuilds,
            // and the grid and cells are made transparent so the background shows through them.
            backgroundImageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            backgroundPath = path;
            // The path is relative to the app's assets and loaded through Glide's android_asset
            // URI.
            Glide.with(context).load("file:///android_asset/" + backgroundPath).into(backgroundImageView);
            layoutView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            // The cell setters stop at the first unbound cell; cells are bound cumulatively, so
            // every bound cell before it is already transparent.
            layoutOne.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            layoutTwo.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            layoutThree.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            layoutFour.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            layoutFive.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            layoutSix.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        } catch (Exception e) {
            Log.d(TAG, ":");
        }

    }

    /**
     * The cell counts per layoutType must match the groups in addLayout: 0-3 have 2 cells, 4-10
     * have 4, 11-14 have 5, and 15-18 have 6. It checks only the number of filled slots in paths.
     * When showToast is true it also shows a toast.
     */
    private boolean areAllMediaAdded(boolean showToast) {
        // A layoutType outside 0 to 18 leaves the count at 0.
        int layoutCount = 0;
        switch (layoutType) {
            case 0:
            case 1:
            case 2:
            case 3:
                layoutCount = 2;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                layoutCount = 4;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                layoutCount = 5;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                layoutCount = 6;
                break;
        }
        // Counts filled slots only, e.g. layoutType 12 needs 5, so four picks return false.
        if (paths.size() != layoutCount) {
            if (showToast)
                Toast.makeText(context, "Please select all image and videos", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // watermark
    public void changeWaterMark(View view) {
        // Opens only; the sheet is closed through onBackPressed or a cancel button.
        if (waterMarkBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            waterMarkBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onWaterMarkClick(String path) {
        try {
            // Each pick replaces the watermark image; the path is relative to the assets folder.
            Glide.with(context).load("file:///android_asset/" + path).into(watermarkImageView);
        } catch (Exception e) {
            Log.d(TAG, ":");
        }
    }

    public void changeBrushColor(View v) {
        // Picking a color leaves eraser mode and shows the erase button in its off state, the same
        // drawable setEraser uses when turning erase off.
        eraseButton.setBackgroundResource(R.drawable.erase_press);
        paintView.setDrawingEnabled(true);
        paintView.setErase(false);
        // The picker opens at the last brush color; OK stores it and applies it to the paint view.
        AmbilWarnaDialog colorPickerDialogue = new AmbilWarnaDialog(context, brushColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                brushColor = color;
                paintView.setColor(color);
            }
        });
        colorPickerDialogue.show();

    }

    // eraser
    public void setEraser(View v) {
        // Toggles erase mode; the button shows the erase drawable while erasing and erase_press
        // otherwise.
        if (paintView.isEraserEnable()) {
            paintView.setErase(false);
            eraseButton.setBackgroundResource(R.drawable.erase_press);
        } else {
            paintView.setErase(true);
            eraseButton.setBackgroundResource(R.drawable.erase);
        }
    }

    public void changeBrushSize(View v) {
        paintView.setErase(false);
        paintView.setBrushType(PixelPaintView.BRUSH_TYPE_PEN);
        // The tag is a size step scaled by 10, e.g. tag 3 gives a 30 brush; a non-numeric tag
        // makes parseInt throw.
        int brushSize = Integer.parseInt(v.getTag().toString()) * 10;
        paintView.setDrawingEnabled(true);
        paintView.setBrushSize(brushSize);
    }

    public void showPaintBottomSheet(View v) {
        // Opening the sheet turns drawing on; onBackPressed turns it off when the sheet closes.
        if (paintBottomSheetBehaviour.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            paintView.setDrawingEnabled(true);
            paintBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The long-pressed cell's tag becomes the slot, and the chooser opens even when the cell
        // already holds media, so a pick replaces it.
        selectedLayout = Integer.parseInt(v.getTag().toString());
        addMediaDialog.show();
        // Returning false tells Android the long press was not consumed.
        return false;
    }

    /**
     * The static lists would otherwise keep this activity's views alive after it is destroyed.
     * The music player is released here.
     */
    @Override
    protected void onDestroy() {
        // Cleared here so the static lists drop this activity's cells and dividers.
        linearLayouts.clear();
        dragHandleViews.clear();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so later playAll and pauseAll calls skip the released player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void dismissAddMediaDialog(View v) {
        // Safe to call before the dialog is built or when it is already closed.
        if (addMediaDialog != null)
            if (addMediaDialog.isShowing())
                addMediaDialog.dismiss();
    }

    class loadBottomSheets extends AsyncTask<Void, Void, Void> {
        /**
         * Lists are read in doInBackground and handed to adapters in onPostExecute, where the
         * recyclers are touched on the UI thread.
         */
        StickerAdapter stickerAdapter;
        ArrayList<String> stickerArrayList;
        ArrayList<String> backgroundArrayList;
        ArrayList<String> waterMarkArrayList;

        @Override
        protected Void doInBackground(Void... voids) {
            // Each asset folder listing becomes a mutable list of names that the adapters show and
            // pass back through the click callbacks.
            stickerArrayList = new ArrayList<>(Arrays.asList(listAssetFolders("stickers", context)));
            backgroundArrayList = new ArrayList<>(Arrays.asList(listAssetFolders("wallpapers", context)));
            waterMarkArrayList = new ArrayList<>(Arrays.asList(listAssetFolders("waterMark", context)));
            stickerAdapter = new StickerAdapter(stickerArrayList, CollageActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            stickerRecyclerView.setAdapter(stickerAdapter);
            ratioRecycler.setAdapter(new RatioAdapter(CollageActivity.this));
            backgroundRecycler.setAdapter(new BackgroundAdapter(backgroundArrayList, CollageActivity.this));
            waterMarkRecyclerView.setAdapter(new WaterMarkAdapter(waterMarkArrayList, CollageActivity.this));
            // Only the watermark recycler gets a horizontal layout manager in this method.
            waterMarkRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    class SaveVideoTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The loading dialog is shown on the UI thread before the worker starts; saveAsVideo
            // closes it itself and posts its own UI work, so onPostExecute has nothing left to do.
            showLoadingDialog();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs the whole export, including the blocking FFmpeg call, off the UI thread.
            saveAsVideo();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
