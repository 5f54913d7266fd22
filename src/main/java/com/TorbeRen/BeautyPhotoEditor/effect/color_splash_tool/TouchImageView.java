/*
 * One app-wide, mutable brush scale, starting at 80.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.color_splash_tool;

public class TouchImageView {
    public static float brushScale = 80.0F;
}
