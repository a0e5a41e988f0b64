package las3.io;

import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;
import iqstrat.*;
import java.util.Observable;
import las.lasFileDataStruct;

// SKELETON - helper A replaces
public class las3Read
{
  public las3Read(Observable notifier, iqstratStruct stStruct) { }
  public void getPath() { }
  public void read(String sReadMethod, String sDirectory, String sFilename) { }
  public iqstratHeadersStruct getWellData() { return null; }
  public lasFileDataStruct getLASData() { return null; }
  public stratListStruct getTops() { return null; }
  public regionsListStruct getPerf() { return null; }
  public iqstratShaleListStruct getShale() { return null; }
  public iqstratControlStruct getControlData() { return null; }
  public void delete() { }
}
