package ss.gui;

/**
 * The notifier that every load dialog of ssStartFrame reports to.
 */
class ssStartFrameObservable extends ssControlPlotFrameObservable {
}
