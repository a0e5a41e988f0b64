package kgs.gui;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;
import iqstrat.*;
import java.util.Observable;
import javax.swing.JFrame;
import las.lasFileDataStruct;

// SKELETON - helper C replaces
public class kgsSearchKGSFrame extends JFrame
{
  public kgsSearchKGSFrame(iqstratStruct stStruct, Observable notifier) { }
  public iqstratHeadersStruct getWellHeader() { return null; }
  public lasFileDataStruct getLASData() { return null; }
  public void closeLASFile() { }
  public regionsListStruct getPerf() { return null; }
  public stratListStruct getTops() { return null; }
  public void closeTops() { }
  public void close() { dispose(); }
}
