// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-shape enum is used.
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style { RECTANGLE }

    private CropImageView() {
    }
}
