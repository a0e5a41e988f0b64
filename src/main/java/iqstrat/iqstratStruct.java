package iqstrat;

import horizon.strat.stratListStruct;

/**
 * What the program's frames share: the ICS chart, read at start, and the KGS server's address
 * (system property kgs.url).
 */
public class iqstratStruct
{
  public stratListStruct stICS = null;
  /**
   * Read once, when the struct is created; starting with -Dkgs.url=... overrides the default
   * server.
   */
  public String sKGS = System.getProperty("kgs.url", "http://localhost:8088");
}
