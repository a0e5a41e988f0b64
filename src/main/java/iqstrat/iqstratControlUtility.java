/*
 * Copies the plot's depth range and scale, and fills an empty range from the well header's STRT
 * and STOP.
 */
package iqstrat;

public class iqstratControlUtility
{
  public static iqstratControlStruct copy(iqstratControlStruct stOld)
  {
    if (stOld == null) return null;
    iqstratControlStruct stNew = new iqstratControlStruct();
    stNew.depthStart = stOld.depthStart;
    stNew.depthEnd   = stOld.depthEnd;
    stNew.iScale     = stOld.iScale;
    return stNew;
  }

  /** addHeaders takes the header's depth range where the control has none */
  public static iqstratControlStruct addHeaders(iqstratHeadersStruct stHeader,
                                                iqstratControlStruct stControl)
  {
    if (stControl == null) stControl = new iqstratControlStruct();
    // Only a range that is empty or inverted (end <= start, as in a new control at 0 and 0) is
    // replaced. min and max put it in order: STRT 3000 with STOP 2000 gives 2000 to 3000, and the
    // scale is left unchanged.
    if (stHeader != null && stControl.depthEnd <= stControl.depthStart)
    {
      stControl.depthStart = Math.min(stHeader.depthStart, stHeader.depthEnd);
      stControl.depthEnd   = Math.max(stHeader.depthStart, stHeader.depthEnd);
    }
    return stControl;
  }
}
