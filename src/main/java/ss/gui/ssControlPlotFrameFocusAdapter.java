/*
 * Passes focus-lost events to the ssControlPlotFrame's focusLost method, so that frame handles
 * them itself.
 */
package ss.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ssControlPlotFrameFocusAdapter extends FocusAdapter {
  ssControlPlotFrame adaptee;

  ssControlPlotFrameFocusAdapter(ssControlPlotFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
