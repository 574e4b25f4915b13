package com.belsalin.phoneeducition.utils;

import android.content.Context;
import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays the gift animations of the live class on an SVGAImageView. An animation is the asset
 * file name + ".svga"; a missing file is logged and nothing plays.
 */
public class SvgaUtils {
    private final Context context;
    private final SVGAImageView svgaImageView;
    private SVGAParser parser;

    public SvgaUtils(Context context, SVGAImageView svgaImageView) {
        this.context = context;
        this.svgaImageView = svgaImageView;
    }

    public void initAnimator() {
        parser = new SVGAParser(context);
    }

    public void startAnimator(String name) {
        if (parser == null) initAnimator();
        parser.decodeFromAssets(name + ".svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaImageView.stopAnimation();
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                Log.w("SvgaUtils", "animation not found: " + name + ".svga");
            }
        });
    }
}
