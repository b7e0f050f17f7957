/*
 * Lets the user rotate an exported media image and set it as wallpaper. onCreate parses the
 * "media_key" extra and starts exportMedia, with CropperPathSubscriber handling the result.
 * loadFromPath decodes on the io scheduler and passes the bitmap on the main thread to
 * CropperSaveSubscriber. Rotation redraws the cropper from the stored bitmap. Setting the
 * wallpaper shows a dialog that cannot be cancelled while CropBitmapOnSubscribe runs on io, and
 * CropperDoneSubscriber receives the result. onDestroy recycles the bitmap.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.model.MediaRepository;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaKey;
import lorriren.util.BaseActivity;
import solid.e.ImageUtils;
import solid.e.Logger;
import solid.widget.cropper.CropperView;

public class CropperActivity extends BaseActivity {
    @Bind(R.id.cropper)
    CropperView cropperView;

    /**
     * The total rotation in degrees, applied to the unrotated bitmap each time; it is always 0,
     * 90, 180 or 270.
     */
    private int rotation = 0;
    Bitmap bitmap;
    ProgressDialog wallpaperDialog;
    WallpaperManager wallpaperManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cropper);
        ButterKnife.bind(this);

        Intent intent = this.getIntent();
        wallpaperManager = WallpaperManager.getInstance(this);

        MediaKey key = MediaKey.parse(intent.getStringExtra("media_key"));

        App app = App.getInstance();
        ApiRequests.exportMedia(this, (MediaRepository) app.getBean("lib_dao"),
                (StreamManager) app.getBean("stream_dao"), key)
                .subscribe(new CropperPathSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // The isRecycled check avoids recycling a bitmap twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        super.onDestroy();
    }

    void loadFromPath(String path) {
        // A null or empty path closes the activity, since there is nothing to crop.
        if (TextUtils.isEmpty(path)) {
            finish();
        } else {
            rx.Observable.create(new CropperLoadAction(this, path)).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CropperSaveSubscriber(this));
        }
    }

    void showBitmap(Bitmap bitmap) {
        cropperView.setMakeSquare(false);

        // A width of 0 means the view has not been laid out yet, so the zoom limit waits for a
        // pre-draw pass. For example, a width of 1080 gives 1080 * 2 / 128 = 16.875.
        if (cropperView.getWidth() != 0) {
            cropperView.setMaxZoom(
                    cropperView.getWidth() * 2 / 128.0F);
        } else {
            cropperView.getViewTreeObserver()
                    .addOnPreDrawListener(new CropperPreDrawListener(this));
        }
        cropperView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.rotate_button)
    public void onRotateClicked() {
        rotateBitmap();
    }

    @OnClick(R.id.set_wallpaper_button)
    public void onWallpaperClicked() {
        setAsWallpaper();
    }

    private void rotateBitmap() {
        // bitmap stays null until loading finishes, so an early tap only logs.
        if (bitmap == null) {
            Logger.d("CropperActivity", "bitmap is not loaded yet");
            return;
        }

        // Example: after 270, (270 + 90) % 360 = 0, so a fourth tap restores the original
        // orientation. Rotating the original rather than roteBmp keeps the turns from compounding.
        rotation = (rotation + 90) % 360;
        Bitmap roteBmp = ImageUtils.rotate(bitmap, rotation);
        cropperView.setImageBitmap(roteBmp);
    }

    private void setAsWallpaper() {
        // A new dialog is created on every tap, and the back key cannot dismiss it while the crop
        // runs.
        wallpaperDialog = new ProgressDialog(this);
        wallpaperDialog.setIndeterminate(true);
        wallpaperDialog.setCanceledOnTouchOutside(false);
        wallpaperDialog.setCancelable(false);
        wallpaperDialog.setTitle(getString(R.string.set_wallpaper_start));
        wallpaperDialog.show();

        rx.Observable.create(new CropBitmapOnSubscribe(this)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CropperDoneSubscriber(this));
    }
}
