package cameraexpert

/** The screen a CameraExpertAdapter belongs to (CameraExpertFragment); its listeners reach the screen through it. */
interface CameraExpertCallback
