/*
 * startFlashTorch opens the camera once, sets torch mode and starts a preview on this view's
 * surface. stopFlashTorch stops the preview and releases the camera. mCamera is the state the two
 * share, so each start needs a matching stop.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

/**
 * Holds the camera while its torch is on. It is a surface because many cameras light the torch
 * only while they preview to one; FlashlightOpenService keeps it in a 1x1 window.
 */
public class FlashTorchSurface extends SurfaceView {
	Camera mCamera;

	public FlashTorchSurface(Context context) {
		super(context);
	}

	/** True when the torch went on; false without a camera, a flash or access to them. */
	public boolean startFlashTorch() {
		try {
			if (mCamera == null) {
				mCamera = Camera.open();
			}
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			mCamera.setParameters(parameters);
			mCamera.setPreviewDisplay(getHolder());
			mCamera.startPreview();
			return true;
		} catch (Exception e) {
			// Releasing the camera here keeps a failed attempt from holding it open, and leaves
			// mCamera null for the next try.
			stopFlashTorch();
			return false;
		}
	}

	public void stopFlashTorch() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
}
