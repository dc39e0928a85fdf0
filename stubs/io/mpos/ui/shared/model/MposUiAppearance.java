// Stand-in of the payment-terminal SDK's transaction screen colours (the SDK is not served).
package io.mpos.ui.shared.model;

import android.graphics.Color;

public class MposUiAppearance {
    private int colorPrimary = Color.DKGRAY;
    private int colorPrimaryDark = Color.BLACK;
    private int textColorPrimary = Color.WHITE;

    public MposUiAppearance setColorPrimary(int color) {
        colorPrimary = color;
        return this;
    }

    public MposUiAppearance setColorPrimaryDark(int color) {
        colorPrimaryDark = color;
        return this;
    }

    public MposUiAppearance setTextColorPrimary(int color) {
        textColorPrimary = color;
        return this;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getTextColorPrimary() {
        return textColorPrimary;
    }
}
