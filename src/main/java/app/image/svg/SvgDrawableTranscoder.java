/*
 * Turns a decoded SVG resource into a drawable resource by rendering the whole document once into
 * a Picture and wrapping it in a PictureDrawable; the options are not used.
 */
package app.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.engine.Resource;

public final class SvgDrawableTranscoder implements ResourceTranscoder {
    @Override
    public final Resource transcode(Resource resource, Options options) {
        // The resource must hold an SVG, as SvgStreamDecoder produces, or the cast fails.
        Picture picture = ((SVG) resource.get()).renderToPicture(null);
        // Rendering happens once per transcode; the drawable then draws the recorded Picture
        // instead of parsing the SVG again.
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource(pictureDrawable);
    }
}
