package horizon.gui;

import horizon.strat.stratListStruct;
import java.util.Observable;
import javax.swing.JFrame;

// SKELETON - helper D replaces
public class regionsMapCSVFrame extends JFrame
{
  public regionsMapCSVFrame(Observable notifier, String sType, String sDirectory, String sFile) { }
  public stratListStruct getTops() { return null; }
  public void close() { dispose(); }
}
