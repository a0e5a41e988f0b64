package ss.gui;

import cmn.cmnLASFileListStruct;
import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;
import iqstrat.*;
import java.awt.event.FocusEvent;
import javax.swing.JFrame;
import las.lasFileDataStruct;

// SKELETON - helper E replaces
public class ssControlPlotFrame extends JFrame
{
  public ssControlPlotFrame(iqstratStruct stStruct, int iAction) { }
  public void setData(iqstratControlStruct stControl, iqstratHeadersStruct stHeader,
                      cmnLASFileListStruct stFiles, lasFileDataStruct stLAS,
                      iqstratShaleListStruct stShale, stratListStruct stStrat,
                      regionsListStruct stOther) { }
  public void focusLost(FocusEvent e) { }
  public void close() { dispose(); }
}
