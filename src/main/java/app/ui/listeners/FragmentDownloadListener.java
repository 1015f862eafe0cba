/*
 * Turns a WebView download request into a queued download on a fragment, naming the file from the
 * current time plus an extension cut out of the MIME type. The stored fragmentType picks one of
 * four switch branches, but all four hold the same code and call the same fragment, so the type
 * changes nothing in the outcome. Only the file name and url reach setDownloadRequest; the user
 * agent, content disposition and content length are ignored.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.valdevel.component_base_feature.BaseAppFragment;

import app.text.StringUtils;

public final class FragmentDownloadListener implements DownloadListener {
    /**
     * 0 = WebviewDetailFragment
     * 1 = BlogDetailFragment
     * 2 = NewsDetailFragment
     * any other value = WebhubDetailFragment
     */
    public final int fragmentType;

    /**
     * Receives every download request; it is typed as BaseAppFragment, so whatever subclass is
     * passed works whatever fragmentType says.
     */
    public final BaseAppFragment fragment;

    public FragmentDownloadListener(
            BaseAppFragment fragment,
            int fragmentType
    ) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    /**
     * Queues a download only when an extension can be read from mimeType; otherwise the request is
     * silently dropped. All four branches share the same parsing.
     */
    @Override
    public final void onDownloadStart(
            final String url,
            final String userAgent,
            final String contentDisposition,
            final String mimeType,
            final long contentLength
    ) {
        switch (fragmentType) {
            case 0:
                {
                    String extension = null;
                    // With a colon, piece 1 of the colon split is split again on slash:
                    // "data:image/png" gives "image/png" and then "png".
                    if (StringUtils.contains(mimeType, ":", false)) {
                        String split = StringUtils.split(mimeType, new String[]{":"}).get(1);
                        split = StringUtils.split(split, new String[]{"/"}).get(1);
                        extension = split;
                    } else if (StringUtils.contains(mimeType, "/", false)) {
                        String split = StringUtils.split(mimeType, new String[]{"/"}).get(1);
                        extension = split;
                    }
                    if (!TextUtils.isEmpty(extension)) {
                        // Names are the current millisecond count, a dot and the extension; two
                        // downloads started in the same millisecond with the same extension get
                        // the same name.
                        String fileName = System.currentTimeMillis() + "." + extension;
                        // The two trailing arguments are passed as null in every branch.
                        fragment.setDownloadRequest(fileName, url, null, null);
                    }
                }
                break;
            // Identical to branch 0, so fragmentType 1 gives the same file name and request.
            case 1:
                {
                    String extension = null;
                    if (StringUtils.contains(mimeType, ":", false)) {
                        String split = StringUtils.split(mimeType, new String[]{":"}).get(1);
                        split = StringUtils.split(split, new String[]{"/"}).get(1);
                        extension = split;
                    } else if (StringUtils.contains(mimeType, "/", false)) {
                        String split = StringUtils.split(mimeType, new String[]{"/"}).get(1);
                        extension = split;
                    }
                    if (!TextUtils.isEmpty(extension)) {
                        String fileName = System.currentTimeMillis() + "." + extension;
                        fragment.setDownloadRequest(fileName, url, null, null);
                    }
                }
                break;
            // Branch 2 repeats the same steps, so any change to the parsing has to be made in all
            // four copies to keep them in line.
            case 2:
                {
                    String extension = null;
                    if (StringUtils.contains(mimeType, ":", false)) {
                        String split = StringUtils.split(mimeType, new String[]{":"}).get(1);
                        split = StringUtils.split(split, new String[]{"/"}).get(1);
                        extension = split;
                    } else if (StringUtils.contains(mimeType, "/", false)) {
                        String split = StringUtils.split(mimeType, new String[]{"/"}).get(1);
                        extension = split;
                    }
                    if (!TextUtils.isEmpty(extension)) {
                        String fileName = System.currentTimeMillis() + "." + extension;
                        fragment.setDownloadRequest(fileName, url, null, null);
                    }
                }
                break;
            // Any fragmentType other than 0, 1 or 2, negatives included, runs this copy of the
            // same parsing.
            default:
                {
                    String extension = null;
                    if (StringUtils.contains(mimeType, ":", false)) {
                        String split = StringUtils.split(mimeType, new String[]{":"}).get(1);
                        split = StringUtils.split(split, new String[]{"/"}).get(1);
                        extension = split;
                    } else if (StringUtils.contains(mimeType, "/", false)) {
                        String split = StringUtils.split(mimeType, new String[]{"/"}).get(1);
                        extension = split;
                    }
                    if (!TextUtils.isEmpty(extension)) {
                        String fileName = System.currentTimeMillis() + "." + extension;
                        fragment.setDownloadRequest(fileName, url, null, null);
                    }
                }
                break;
        }


    }
}
