/*
 * Builder gathers the options, and show() builds a bottom-anchored dialog of three text rows. The
 * camera and gallery rows dismiss it and call pick, which adds a view-less StudioFragment to the
 * activity and launches the matching intent from it. The fragment's onActivityResult turns the
 * answer into a file in the cache's avatar folder and crops it when asked. It then hands both
 * paths to the callback and removes itself whatever happened. A failed or cancelled pick calls
 * neither onResult nor cancel().
 */
package com.dortavio.prinerix.ui.view.avatarstudio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image picker menu: camera, gallery and a third button (cancel, or whatever the caller names
 * it). The picked image is copied into the cache; with crop on it is cut to the aspect ratio
 * around its centre and scaled down to the output size. The callback gets the result path and
 * the path of the uncut copy; the third button calls cancel().
 */
public class AvatarStudio {

    public static final String AUTHORITY = "com.tlink.prinerix.fileProvider";
    public static final String FRAGMENT_TAG = "AvatarStudio";
    /**
     * Distinct codes let onActivityResult tell which intent answered.
     */
    public static final int REQUEST_CAMERA = 0xA51;
    public static final int REQUEST_GALLERY = 0xA52;

    public interface CallBack {
        void onResult(String path, String originalPath);

        void cancel();
    }

    public static class Builder {
        public Activity activity;
        public boolean crop = false;
        public boolean dim = true;
        public int textColor = Color.BLACK;
        public int aspectX = 1;
        public int aspectY = 1;
        /**
         * 0 means no scaling; scaling happens only when both output sides are above 0.
         */
        public int outputX = 0;
        public int outputY = 0;
        public String cameraText = "Camera";
        public String galleryText = "Gallery";
        public String cancelText = "Cancel";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder needCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder dimEnabled(boolean dim) {
            this.dim = dim;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setAspect(int x, int y) {
            this.aspectX = x;
            this.aspectY = y;
            return this;
        }

        public Builder setOutput(int width, int height) {
            this.outputX = width;
            this.outputY = height;
            return this;
        }

        public Builder setText(String camera, String gallery, String cancel) {
            this.cameraText = camera;
            this.galleryText = gallery;
            this.cancelText = cancel;
            return this;
        }

        public Dialog show(CallBack callBack) {
            return AvatarStudio.showMenu(this, callBack);
        }
    }

    public static Dialog showMenu(Builder builder, CallBack callBack) {
        Activity activity = builder.activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        String[] texts = {builder.cameraText, builder.galleryText, builder.cancelText};
        for (int i = 0; i < texts.length; i++) {
            final int which = i;
            TextView item = new TextView(activity);
            item.setText(texts[i]);
            item.setTextColor(builder.textColor);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            // 14 dp in pixels: at density 3 this is 42 px on each side.
            int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                // Index 0 is the camera, 1 the gallery and 2 the third button; the dialog is
                // dismissed before either path runs.
                if (which == 2) {
                    callBack.cancel();
                } else {
                    pick(builder, callBack, which == 0);
                }
            });
            menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(menu);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(builder.dim ? 0.5f : 0f);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Starts the camera or the gallery from a headless fragment that receives the result.
     */
    public static void pick(Builder builder, CallBack callBack, boolean camera) {
        // Without a FragmentActivity there is nowhere to host the result fragment, so nothing
        // happens and no callback runs.
        if (!(builder.activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) builder.activity;
        StudioFragment fragment = new StudioFragment();
        fragment.builder = builder;
        fragment.callBack = callBack;
        fragment.camera = camera;
        // Committed now rather than queued, because start() needs the fragment attached to get its
        // context and launch for a result.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.start();
    }

    public static class StudioFragment extends Fragment {
        /**
         * Set only by pick; a fragment made any other way keeps these null, and onActivityResult
         * then ignores its result.
         */
        public Builder builder;
        public CallBack callBack;
        public boolean camera;
        /**
         * The file the camera writes into; it becomes the original once the camera reports
         * success.
         */
        public File cameraFile;

        public void start() {
            try {
                if (camera) {
                    cameraFile = newFile("camera_");
                    // The camera app writes through a content URI from the file provider, and the
                    // grant flags give it access to that URI.
                    Uri uri = FileProvider.getUriForFile(requireContext(), AUTHORITY, cameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            } catch (RuntimeException e) {
                // No camera or gallery app, or no file provider: nothing can be picked.
                e.printStackTrace();
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                // A cancelled pick returns here without calling cancel(); the finally block still
                // removes the fragment.
                if (resultCode != Activity.RESULT_OK || builder == null || callBack == null) {
                    return;
                }
                File original = null;
                if (requestCode == REQUEST_CAMERA) {
                    original = cameraFile;
                } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                    original = copyToCache(data.getData());
                }
                // A missing or empty file gives no result, as when a camera reports success
                // without writing.
                if (original == null || !original.exists() || original.length() == 0) {
                    return;
                }
                // Without crop, the callback gets the same file as both paths.
                File result = builder.crop ? cropToAspect(original) : original;
                callBack.onResult(result.getAbsolutePath(), original.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, the early returns included, so the fragment is removed after
                // each result.
                finish();
            }
        }

        public void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        public File newFile(String prefix) {
            File dir = new File(requireContext().getCacheDir(), "avatar");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Each name is the prefix plus the current time in milliseconds, inside the cache's
            // avatar folder.
            return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        }

        public File copyToCache(Uri uri) throws IOException {
            File file = newFile("pick_");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                // When the provider gives no stream the method returns null, and the caller then
                // drops the result.
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        }

        /**
         * The largest centred part with the builder's aspect ratio, scaled down to the output
         * size when one is set, as JPEG.
         */
        public File cropToAspect(File original) throws IOException {
            Bitmap source = BitmapFactory.decodeFile(original.getAbsolutePath());
            if (source == null) {
                // An image that cannot be decoded is passed on uncut.
                return original;
            }
            int w = source.getWidth();
            int h = source.getHeight();
            int cropW = w;
            // Start from the full width and derive the height; if that is taller than the image,
            // use the full height and derive the width. E.g. 4000x3000 at 1:1: the height of 4000
            // exceeds 3000, so the crop is 3000x3000 taken from x 500, y 0. Integer division
            // rounds down.
            int cropH = w * builder.aspectY / builder.aspectX;
            if (cropH > h) {
                cropH = h;
                cropW = h * builder.aspectX / builder.aspectY;
            }
            Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            // Scaled to exactly outputX by outputY, and only when the crop is wider than outputX.
            // E.g. a 3000 px crop with output 300x300 becomes 300x300, while a 200 px crop stays
            // as it is.
            if (builder.outputX > 0 && builder.outputY > 0 && cropW > builder.outputX) {
                cropped = Bitmap.createScaledBitmap(cropped, builder.outputX, builder.outputY, true);
            }
            File file = newFile("crop_");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }
    }
}
