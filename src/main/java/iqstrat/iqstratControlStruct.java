package iqstrat;

/**
 * The depth range to plot and its scale (0 to 6, from ssStartFrame.setDepthScale).
 */
public class iqstratControlStruct
{
  /**
   * A depthEnd at or above depthStart is a range; any other pair means none, and addHeaders then
   * fills one in.
   */
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    iScale     = 0;
}
