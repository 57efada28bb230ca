package com.facebook.ads;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * Stand-in for the Facebook ad SDK's native ad: holds the values that its caller builds it with;
 * loads, plays and downloads nothing.
 */
public class NativeAd {

    private static final int ICON_PLACEHOLDER = 0xFF4A6FA5;

    private final String adChoicesText;
    private final Image adChoicesIcon;
    private final String adChoicesLink;
    private boolean hidesAdChoices;
    private Placement placement = new Placement(false);
    private String videoUrl;
    private String videoReportUrl;
    private String videoImageUrl;
    private String videoManifest;
    private int videoAutoplay;

    public NativeAd(String adChoicesText, Image adChoicesIcon, String adChoicesLink) {
        this.adChoicesText = adChoicesText;
        this.adChoicesIcon = adChoicesIcon;
        this.adChoicesLink = adChoicesLink;
    }

    /** Whether the ad hides its AdChoices label, and whether its placement shows it anyway. */
    public NativeAd hideAdChoices(boolean hides, boolean shownAnyway) {
        this.hidesAdChoices = hides;
        this.placement = new Placement(shownAnyway);
        return this;
    }

    /**
     * The ad's video: its URL, report URL, preview image URL, manifest and autoplay (a
     * VideoAutoplayBehavior value).
     */
    public NativeAd video(String url, String reportUrl, String imageUrl, String manifest,
            int autoplay) {
        this.videoUrl = url;
        this.videoReportUrl = reportUrl;
        this.videoImageUrl = imageUrl;
        this.videoManifest = manifest;
        this.videoAutoplay = autoplay;
        return this;
    }

    /** Whether the ad hides its AdChoices label. */
    public boolean c() {
        return hidesAdChoices;
    }

    /** The settings of the ad's placement. */
    public Placement a() {
        return placement;
    }

    /** The AdChoices text. */
    public String getAdChoicesText() {
        return adChoicesText;
    }

    /** The AdChoices icon. */
    public Image getAdChoicesIcon() {
        return adChoicesIcon;
    }

    /** The AdChoices link. */
    public String getAdChoicesLinkUrl() {
        return adChoicesLink;
    }

    /** Puts a plain placeholder for the image in the view; nothing downloads. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(ICON_PLACEHOLDER));
    }

    /** The video URL. */
    public String q() {
        return videoUrl;
    }

    /** The video's report URL. */
    public String t() {
        return videoReportUrl;
    }

    /** The video's preview image URL. */
    public String p() {
        return videoImageUrl;
    }

    /** The video's manifest. */
    public String o() {
        return videoManifest;
    }

    /** The autoplay setting, a VideoAutoplayBehavior value. */
    public int getVideoAutoplayBehavior() {
        return videoAutoplay;
    }

    /** The settings of an ad's placement. */
    public static final class Placement {

        private final boolean showsAdChoices;

        Placement(boolean showsAdChoices) {
            this.showsAdChoices = showsAdChoices;
        }

        /** Whether the AdChoices label shows even for an ad that hides it. */
        public boolean h() {
            return showsAdChoices;
        }
    }

    /** An image of the ad: its width and height in dp; nothing downloads. */
    public static class Image {

        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
