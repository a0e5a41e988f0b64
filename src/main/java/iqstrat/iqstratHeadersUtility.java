/*
 * Makes a new well header carrying every field of the old one, with null giving null. The strings
 * are shared as references, and the name, location and depth values are copied as they are.
 */
package iqstrat;

public class iqstratHeadersUtility
{
  public static iqstratHeadersStruct copy(iqstratHeadersStruct stOld)
  {
    if (stOld == null) return null;
    iqstratHeadersStruct stNew = new iqstratHeadersStruct();
    stNew.sAPI       = stOld.sAPI;
    stNew.sName      = stOld.sName;
    stNew.sOperator  = stOld.sOperator;
    stNew.sField     = stOld.sField;
    stNew.sLocation  = stOld.sLocation;
    stNew.sCounty    = stOld.sCounty;
    stNew.sState     = stOld.sState;
    stNew.dLatitude  = stOld.dLatitude;
    stNew.dLongitude = stOld.dLongitude;
    stNew.depthStart = stOld.depthStart;
    stNew.depthEnd   = stOld.depthEnd;
    return stNew;
  }
}
