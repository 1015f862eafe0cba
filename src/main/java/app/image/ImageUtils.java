/*
 * Image helpers: bitmap transforms (drawing a picture drawable to a bitmap, flipping, rotating,
 * applying EXIF orientation), reading a file's dimensions without decoding its pixels, copying a
 * file, and three Glide loaders. All three loaders build the request model the same way. For http
 * URLs that ApiBaseUrls.isApiHost accepts, they read the stored token, decode it with TokenCodec,
 * and wrap the URL in a GlideUrl that carries Authorization and token headers. Other URLs go to
 * Glide as plain strings. URLs containing ".svg" load as PictureDrawable, others as drawables or
 * bitmaps, and the result goes to an ImageView or a SubsamplingScaleImageView target.
 * applyExifRotation calls rotate and flip; neither of those recycles the source bitmap.
 */
package app.image;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import api.ApiBaseUrls;
import app.config2.PrefsUtil;
import app.formbuilder.ui.ImageLoadCallback;
import app.text.StringUtils;
import app.security.TokenCodec;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ImageUtils {
    /**
     * Makes an ARGB_8888 bitmap at the drawable's intrinsic size and draws the picture onto it.
     * createBitmap throws unless both dimensions are positive, so the drawable needs a picture
     * with a real size.
     */
    public static Bitmap toBitmap(PictureDrawable pictureDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Picture picture = pictureDrawable.getPicture();
        if (picture != null) {
            canvas.drawPicture(picture);
        }
        return bitmap;
    }

    /**
     * inputPath is the source and inputFile is the destination. It returns the destination path on
     * success and the source path if any exception occurs, so callers always get a path they can
     * read from.
     */
    public static String copyFile(String inputPath, String inputFile) {
        try {
            // Creates missing parent directories first, because FileOutputStream cannot create
            // them and would throw.
            File dir = new File(inputFile).getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            InputStream in = new FileInputStream(inputPath);
            OutputStream out = new FileOutputStream(inputFile);

            // Copies in 1 KB chunks until read returns -1 at end of stream, writing only the count
            // actually read.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            out.flush();
            out.close();

            return inputFile;
        } catch (Exception e) {
            return inputPath;
        }
    }

    /**
     * A scale of -1 mirrors along that axis. For example, (true, false) gives preScale(-1, 1), a
     * left-right mirror.
     */
    public static Bitmap flip(Bitmap d, boolean isHorizontal, boolean isVertical) {
        Matrix m = new Matrix();
        float scaleHorizontal = isHorizontal ? -1 : 1;
        float scaleVertical = isVertical ? -1 : 1;
        m.preScale(scaleHorizontal, scaleVertical);
        // createBitmap offsets the transformed bounds back to the origin, so the mirrored result
        // keeps the source's width and height. Filtering smooths the resampling.
        return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
    }

    /**
     * Returns 1 when the image is wider than tall, 2 when taller than wide, and 0 when square.
     */
    public static int getImageOrientation(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File file = new File(imagePath);
        // With inJustDecodeBounds, only the header is read and no bitmap is allocated. If decoding
        // fails, outWidth and outHeight are both -1, so the method then returns 0.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int height = options.outHeight;
        int width = options.outWidth;

        if (width > height) {
            return 1;
        } else if (width < height) {
            return 2;
        }

        return 0;
    }

    /**
     * Returns width divided by height, rounded to at most two decimals. For a 1920x1080 image,
     * 1.7777… formats as "1.78" and parses to 1.78f.
     */
    public static float getAspectRatio(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File file = new File(imagePath);
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int height = options.outHeight;
        int width = options.outWidth;

        // The cast to float avoids integer division, which would turn 1920/1080 into 1. If
        // decoding failed, -1/-1 gives 1.0.
        float ratio = (float) width / height;

        DecimalFormat decimalFormat = new DecimalFormat();
        // Use '.' as decimal separator so the result can be parsed back in any locale
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setMaximumFractionDigits(2);

        // The value is formatted and then parsed back, so the rounding is DecimalFormat's default
        // half-even.
        return Float.parseFloat(decimalFormat.format(ratio));
    }

    /**
     * Reads the EXIF orientation tag from the file and returns the bitmap rotated or mirrored to
     * match. Any exception, such as an unreadable file, returns the input unchanged.
     */
    public static Bitmap applyExifRotation(String imagePath, Bitmap source) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag defaults to ORIENTATION_NORMAL, which no case matches, so the bitmap
            // is returned as is.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three rotations and the two single-axis flips are handled. Other values,
            // including transpose and transverse, fall through and leave source unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    source = rotate(source, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    source = rotate(source, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    source = rotate(source, 270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    source = flip(source, true, false);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    source = flip(source, false, true);
                    break;
            }
        } catch (Exception ignored) { }

        return source;
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result into positive bounds. A 90 or
     * 270 degree turn swaps the dimensions, so 400x300 becomes 300x400.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * Shortcut with no extra header, no progress bar and no callback. isCrossFade is passed as
     * false because the callee unboxes it.
     */
    public static void loadImage(Application application, final String imageUrl, ImageView imageView, int width, int height) {
        loadImageWithCallback(application, imageUrl, null, false,null, imageView, width, height,null);
    }

    /**
     * width and height are not pixel sizes here. A positive width is passed to placeholder() and a
     * positive height to error(), both of which take drawable resource ids. isCrossFade is
     * unboxed, so it must not be null.
     */
    public static void loadImageWithCallback(final Context context, final String imageUrl,  String header, Boolean isCrossFade,ProgressBar progressBar, final ImageView imageView, int width, int height, final ImageCallback callback) {
        // Clear the previous image before starting a new load
        imageView.setImageResource(0);

        // An empty or null URL starts no request and only hides the progress bar, leaving the view
        // cleared.
        if (!TextUtils.isEmpty(imageUrl)) {
            if(progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Prepare to pass header
            Object glideUrl = imageUrl;
            // The user's token goes only to the app's own API hosts.
            if (imageUrl.contains("http") && ApiBaseUrls.isApiHost(imageUrl)){
                // Reads the stored token under this preference key. An empty value becomes null
                // and skips decoding.
                String token = PrefsUtil.getPreference("5v4629NQhg");
                if (TextUtils.isEmpty(token)){
                    token = null;
                }else {
                    token = TokenCodec.decode(token, false);
                }

                // With a token, a caller-supplied header is used as Authorization as is. Only when
                // none is given is one built from the "CTL-BEARER " prefix and the token. The raw
                // token is also sent in its own "token" header.
                if(!TextUtils.isEmpty(token)) {
                    if (TextUtils.isEmpty(header)) {
                        header = !TextUtils.isEmpty(token) ? StringUtils.withPrefix("CTL-BEARER ", token) : "";
                    }
                    LazyHeaders.Builder headers = new LazyHeaders.Builder();
                    headers.addHeader("Authorization", header);
                    headers.addHeader("token", token);

                    LazyHeaders generateHeaders = headers.build();
                    glideUrl = new GlideUrl(imageUrl, generateHeaders);
                }else{
                    if (TextUtils.isEmpty(header)){
                        LazyHeaders generateHeaders = new LazyHeaders.Builder().build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }else {
                        LazyHeaders.Builder headers = new LazyHeaders.Builder();
                        headers.addHeader("Authorization", header);
                        LazyHeaders generateHeaders = headers.build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }
                }
            }
            BaseRequestOptions<?> glideOptions = null;
            // Both branches cache all variants on disk; cross-fade only adds centerInside scaling.
            if(isCrossFade){
                glideOptions = new RequestOptions()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
            }else{
                glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            }

            if(width > 0){
                glideOptions = glideOptions.placeholder(width);
            }

            if(height > 0){
                glideOptions = glideOptions.error(height);
            }
            // The ".svg" test is a substring match anywhere in the URL, query string included, and
            // it picks PictureDrawable decoding with ProgressTarget as listener.
            if (imageUrl.contains(".svg")){
                Glide.with(context)
                        .as(PictureDrawable.class)
                        .load(glideUrl)
                        .apply(glideOptions).listener(new ProgressTarget(progressBar, callback,imageView, 0))
                       .into(imageView);
            }else {
                // Raw RequestBuilder types are used, so the generic load, apply and addListener
                // calls compile without type checks.
                RequestBuilder request = Glide.with(context).asDrawable();
                request = request.load(glideUrl);
                RequestBuilder optionsRequest = request.apply(glideOptions);
                optionsRequest.addListener(new ProgressBarTarget(progressBar,callback));
                optionsRequest.into(imageView);
            }
        } else {
            // Hides a spinner that an earlier load may have left visible.
            if(progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Same model and header building as loadImageWithCallback, except no caller header is
     * accepted, so the header always comes from the stored token. Completion is reported through
     * ImageLoadCallback via ProgressTarget, which is given the view.
     */
    public static void loadImageWithListener(final Context context, final String imageUrl, Boolean isCrossFade, final ImageView imageView, int width, int height, final ImageLoadCallback callback) {
        // Clear the previous image before starting a new load
        imageView.setImageResource(0);


        if (!TextUtils.isEmpty(imageUrl)) {
            // The view stays unclickable from here on; this method never re-enables it.
            imageView.setClickable(false);
            // Prepare to pass header
            Object glideUrl = imageUrl;
            // The user's token goes only to the app's own API hosts.
            if (imageUrl.contains("http") && ApiBaseUrls.isApiHost(imageUrl)){
                // header starts as null, so with a token the Authorization value is always built
                // from the prefix and token.
                String header = null;
                String token = PrefsUtil.getPreference("5v4629NQhg");
                if (TextUtils.isEmpty(token)){
                    token = null;
                }else {
                    token = TokenCodec.decode(token, false);
                }
                if(!TextUtils.isEmpty(token)) {
                    if (TextUtils.isEmpty(header)) {
                        header = !TextUtils.isEmpty(token) ? StringUtils.withPrefix("CTL-BEARER ", token) : "";
                    }
                    LazyHeaders.Builder headers = new LazyHeaders.Builder();
                    headers.addHeader("Authorization", header);
                    headers.addHeader("token", token);
                    LazyHeaders generateHeaders = headers.build();
                    glideUrl = new GlideUrl(imageUrl, generateHeaders);
                }else {
                    if (TextUtils.isEmpty(header)){
                        LazyHeaders generateHeaders = new LazyHeaders.Builder().build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }else {
                        LazyHeaders.Builder headers = new LazyHeaders.Builder();
                        headers.addHeader("Authorization", header);
                        LazyHeaders generateHeaders = headers.build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }
                }
            }

            BaseRequestOptions<?> glideOptions = null;
            // SVG loads skip the disk cache (NONE), while the bitmap path below caches everything
            // (ALL).
            if (imageUrl.contains(".svg")){
                if(isCrossFade){
                    glideOptions = new RequestOptions()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                }else{
                    glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                }

                if(width > 0){
                    glideOptions = glideOptions.placeholder(width);
                }

                if(height > 0){
                    glideOptions = glideOptions.error(height);
                }


                // apply is called before load here, and load keeps the options already set on the
                // builder.
                RequestBuilder request = Glide.with(context)
                        .as(PictureDrawable.class)
                        .apply(glideOptions)
                        .load(glideUrl);
                // Cross-fade transition for the vector drawable
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions = transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder().build());
                // The SVG request adds an explicit cross-fade transition; the bitmap path below
                // uses no transition.
                request.transition(transitionOptions)
                        .listener(new ProgressTarget(null,callback,imageView,1))
                        .into(imageView);
            }else {
                if(isCrossFade){
                    glideOptions = new RequestOptions()
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                }else{
                    glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                }

                if(width > 0){
                    glideOptions = glideOptions.placeholder(width);
                }

                if(height > 0){
                    glideOptions = glideOptions.error(height);
                }
                // Decodes as a Bitmap rather than a Drawable. ProgressTarget receives the same
                // callback and view as the SVG path, with 2 as its final argument instead of 1.
                RequestBuilder request = Glide.with(context).asBitmap();
                // Set the model directly on the request
                request = request.load(glideUrl);
                RequestBuilder optionsRequest = request.apply(glideOptions);
                optionsRequest.addListener(new ProgressTarget(null,callback,imageView,2));
                optionsRequest.into(imageView);
            }

        }
    }

    /**
     * Loads the full image as a Bitmap and hands it to a SubsamplingImageTarget, which receives
     * the progress bar and the scale view. Unlike the other loaders, it does not clear the view
     * first.
     */
    public static void loadTiledImage(Context context, String imageUrl, String header, ProgressBar progressBar, SubsamplingScaleImageView imageView) {

        if (!TextUtils.isEmpty(imageUrl)) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Resource id 0 sets no placeholder and no error drawable, and every variant is cached
            // on disk.
            RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(0)
                    .error(0);

            // Prepare to pass header
            Object glideUrl = imageUrl;

            // The user's token goes only to the app's own API hosts.
            if (imageUrl.contains("http") && ApiBaseUrls.isApiHost(imageUrl)) {
                // Same token lookup as the other loaders. A caller-supplied header becomes
                // Authorization when given, and otherwise one is built from the prefix and the
                // token.
                String token = PrefsUtil.getPreference("5v4629NQhg");
                if (TextUtils.isEmpty(token)){
                    token = null;
                }else {
                    token = TokenCodec.decode(token, false);
                }
                if(!TextUtils.isEmpty(token)) {
                    if (TextUtils.isEmpty(header)) {
                        header = !TextUtils.isEmpty(token) ? StringUtils.withPrefix("CTL-BEARER ", token) : "";
                    }

                    LazyHeaders.Builder headers = new LazyHeaders.Builder();
                    headers.addHeader("Authorization", header);
                    headers.addHeader("token", token);

                    LazyHeaders generateHeaders = headers.build();
                    glideUrl = new GlideUrl(imageUrl, generateHeaders);
                }else{
                    if (TextUtils.isEmpty(header)){
                        LazyHeaders generateHeaders = new LazyHeaders.Builder().build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }else {
                        LazyHeaders.Builder headers = new LazyHeaders.Builder();
                        headers.addHeader("Authorization", header);
                        LazyHeaders generateHeaders = headers.build();
                        glideUrl = new GlideUrl(imageUrl, generateHeaders);
                    }
                }
            }


            // The typed RequestBuilder<Bitmap> lets the bitmap go to a custom target instead of an
            // ImageView.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            // Set the model directly on the request
            request = request.load(glideUrl);
            RequestBuilder<Bitmap> optionsRequest = request.apply(glideOptions);
            // The target is given the progress bar so it can update it when the load finishes.
            SubsamplingImageTarget target = new SubsamplingImageTarget(progressBar, imageView);
            optionsRequest.into(target);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
