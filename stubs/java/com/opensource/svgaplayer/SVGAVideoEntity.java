// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served by the registry: a parsed
// animation file, kept here as its raw bytes (the SVGA renderer is not rebuilt).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
