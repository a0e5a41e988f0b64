/*
 * Calls setChanged before each notification, so every notifyObservers call reaches the observers.
 */
package ss.gui;

import java.util.Observable;

class ssControlPlotFrameObservable extends Observable {

  public void notifyObservers(Object arg) {
    setChanged();
    super.notifyObservers(arg);
  }
}
