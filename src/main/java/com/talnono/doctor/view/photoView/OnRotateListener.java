package com.talnono.doctor.view.photoView;

/**
 * Package-private, so only classes in the photoView package can implement it.
 */
interface OnRotateListener {

    /**
     * Callback when the degrees rotated by user .
     *
     * @param degrees rotated degrees of user.
     * @param fromX   x coordinate of the view center that user rotating based on.
     * @param fromY   y coordinate of the view center that user rotating based on.
     */
    public void onRotate(float degrees, float fromX, float fromY);
}
