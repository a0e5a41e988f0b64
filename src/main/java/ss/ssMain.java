package ss;

import horizon.strat.stratUtility;

import iqstrat.iqstratStruct;

import ss.gui.ssStartFrame;

/**
 * Starts the program: reads the ICS chart and opens the Load Data window.
 */
public class ssMain
{
  public static void main(String[] args)
  {
    iqstratStruct stStruct = new iqstratStruct();
    stStruct.stICS = stratUtility.readICS();
    // The chart is read on the main thread; the window is then built on the Swing event thread.
    javax.swing.SwingUtilities.invokeLater(() -> new ssStartFrame(stStruct));
  }
}
