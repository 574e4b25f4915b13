// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the drawing tool, stroke color and text size of the local member.
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName;
    private int[] strokeColor;
    private double textSize;

    public void setCurrentApplianceName(String currentApplianceName) {
        this.currentApplianceName = currentApplianceName;
    }

    public void setStrokeColor(int[] strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setTextSize(double textSize) {
        this.textSize = textSize;
    }
}
